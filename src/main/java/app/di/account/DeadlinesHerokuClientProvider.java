package app.di.account;

import org.koin.core.qualifier.QualifierKt;
import herokuclient.DeadlinesHerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.ktor.client.HttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds a DeadlinesHerokuClient over the ApiClient named "accountHerokuClient", the same named client the
 * other Heroku providers here resolve.
 */
public final class DeadlinesHerokuClientProvider extends Lambda implements Function2 {
    public static final DeadlinesHerokuClientProvider INSTANCE = new DeadlinesHerokuClientProvider();

    public DeadlinesHerokuClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // The name must match the ApiClient definition exactly; renaming it on only one side makes
        // this lookup fail.
        Qualifier accountClientQualifier = QualifierKt.named("accountHerokuClient");
        return new DeadlinesHerokuClient((HttpClient) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(HttpClient.class), accountClientQualifier, null));
    }
}
