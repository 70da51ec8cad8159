package app.di3;

import datasource.DeadlinesDataSource;
import herokuclient.HerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a ClientAdapter over the container's unnamed HerokuClient, such as the one
 * HerokuClientProvider produces.
 */
public final class ClientAdapterProvider extends Lambda implements Function2 {
    public static final ClientAdapterProvider INSTANCE = new ClientAdapterProvider();

    public ClientAdapterProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // The HerokuClient is looked up each time this lambda runs; for a single definition that
        // is once per container.
        return new DeadlinesDataSource((HerokuClient) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(HerokuClient.class), null, null));
    }
}
