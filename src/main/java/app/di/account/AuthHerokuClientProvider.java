/*
 * A Koin definition function. Given the scope and the call's parameters, it looks up a named
 * HttpClient and wraps it in a new AuthHerokuClient. INSTANCE holds no state, so one object serves
 * every lookup.
 */
package app.di.account;

import org.koin.core.qualifier.QualifierKt;
import accountgateway.AuthHerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.ktor.client.HttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds AuthHerokuClient over the HttpClient named "accountHerokuClient", like
 * MarksHerokuClientProvider and DeadlinesHerokuClientProvider.
 */
public final class AuthHerokuClientProvider extends Lambda implements Function2 {
    public static final AuthHerokuClientProvider INSTANCE = new AuthHerokuClientProvider();

    public AuthHerokuClientProvider() {
        // The 2 is the arity: invoke takes the scope receiver and the parameters holder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The HttpClient must be defined under this exact name; a lookup with no qualifier would
        // not find it.
        Qualifier accountClientQualifier = QualifierKt.named("accountHerokuClient");
        // The final null means no definition parameters are forwarded. If no HttpClient is
        // registered under that name, Koin fails the lookup with an exception.
        return new AuthHerokuClient((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), accountClientQualifier, null));
    }
}
