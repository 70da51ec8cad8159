/*
 * Supplies the build step for a container singleton: when ClassmatesLocalDataSource is first
 * requested, the container calls invoke with the resolving scope and the call's parameters, and
 * the method fetches the unnamed SharedPreferencesDataSource from that scope and wraps it.
 */
package app.di.account;

import app.asset.SharedPreferencesDataSource;
import classmateslocal.ClassmatesLocalDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the ClassmatesLocalDataSource singleton of ClassmatesDataModule: the stored copy of the
 * classmates, kept in the app's preferences.
 */
public final class ClassmatesLocalDataSourceProvider extends Lambda implements Function2 {
    /**
     * One stateless shared instance; module definitions pass this object rather than creating new
     * ones.
     */
    public static final ClassmatesLocalDataSourceProvider INSTANCE = new ClassmatesLocalDataSourceProvider();

    public ClassmatesLocalDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // If no SharedPreferencesDataSource definition can be found, this get throws and no data
        // source is built.
        return new ClassmatesLocalDataSource((SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
