/*
 * Runs when the container needs a ClassmatesRemoteDataSource: invoke takes the resolving scope as
 * receiver, checks that both arguments are non-null, looks up ClassmatesClient by type alone and
 * passes it to the new data source.
 */
package app.di.account;

import classmates.api.ClassmatesClient;
import classmates.remote.ClassmatesRemoteDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the ClassmatesRemoteDataSource singleton of ClassmatesDataModule. ClassmatesClient is not
 * registered there and must come from another loaded module.
 */
public final class ClassmatesRemoteDataSourceProvider extends Lambda implements Function2 {
    public static final ClassmatesRemoteDataSourceProvider INSTANCE = new ClassmatesRemoteDataSourceProvider();

    public ClassmatesRemoteDataSourceProvider() {
        // Arity 2 records that the function takes the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Qualifier and parameters are both null, so only an unnamed ClassmatesClient definition
        // matches.
        return new ClassmatesRemoteDataSource((ClassmatesClient) scope.get(Reflection.getOrCreateKotlinClass(ClassmatesClient.class), null, null));
    }
}
