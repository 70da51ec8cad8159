/*
 * Called by the container to create a DeadlinesDataSource: invoke takes the resolving scope and
 * the parameters holder, requires both to be non-null, and wraps the client it finds in the scope.
 */
package app.di.account;

import datasource.DeadlinesDataSource;
import herokuclient.DeadlinesHerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a DeadlinesDataSource over the container's unnamed DeadlinesHerokuClient, such as the one
 * DeadlinesHerokuClientProvider produces.
 */
public final class DeadlinesDataSourceProvider extends Lambda implements Function2 {
    /**
     * Single shared instance, since the function holds no state.
     */
    public static final DeadlinesDataSourceProvider INSTANCE = new DeadlinesDataSourceProvider();

    public DeadlinesDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // A null parameters holder throws here even though its contents are never used.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The DeadlinesHerokuClient is looked up each time this lambda runs; for a single definition that
        // is once per container.
        return new DeadlinesDataSource((DeadlinesHerokuClient) scope.get(Reflection.getOrCreateKotlinClass(DeadlinesHerokuClient.class), null, null));
    }
}
