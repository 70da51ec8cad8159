/*
 * Assembles the classmates repository when the container first needs it: invoke resolves the
 * remote source, the local source and the preferences source from the scope, in that order, and
 * hands all three to ClassmatesRepositoryImpl.
 */
package app.di.account;

import app.asset.SharedPreferencesDataSource;
import classmates.ClassmatesRepositoryImpl;
import classmates.remote.ClassmatesRemoteDataSource;
import classmateslocal.ClassmatesLocalDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the ClassmatesRepository singleton of ClassmatesDataModule from the two classmates sources
 * registered there and the app's preferences, which hold the session id.
 */
public final class ClassmatesRepositoryProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance handed to the module definition.
     */
    public static final ClassmatesRepositoryProvider INSTANCE = new ClassmatesRepositoryProvider();

    public ClassmatesRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Arguments are resolved left to right, so if the remote source cannot be built, the local
        // and preferences lookups never run. When preferences are registered as a singleton, this
        // repository and the local source receive the same preferences instance.
        return new ClassmatesRepositoryImpl(
                (ClassmatesRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(ClassmatesRemoteDataSource.class), null, null),
                (ClassmatesLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(ClassmatesLocalDataSource.class), null, null),
                (SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
