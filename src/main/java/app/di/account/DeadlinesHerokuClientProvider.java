/*
 * Creates a DeadlinesHerokuClient for the container: invoke gets the resolving scope, checks its
 * arguments, builds a name qualifier, fetches the matching HttpClient and passes it to the new
 * client.
 */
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
 * Builds a DeadlinesHerokuClient over the HttpClient named "accountHerokuClient", the same named client the
 * other Heroku providers here resolve.
 */
public final class DeadlinesHerokuClientProvider extends Lambda implements Function2 {
    /**
     * Shared stateless instance used wherever this definition is registered.
     */
    public static final DeadlinesHerokuClientProvider INSTANCE = new DeadlinesHerokuClientProvider();

    public DeadlinesHerokuClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The name must match the HttpClient definition exactly; renaming it on only one side makes
        // this lookup fail.
        Qualifier accountClientQualifier = QualifierKt.named("accountHerokuClient");
        // The lookup uses both type and name: an HttpClient registered without this name does not
        // match. Parameters are passed as null.
        return new DeadlinesHerokuClient((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), accountClientQualifier, null));
    }
}
