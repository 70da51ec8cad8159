/*
 * Koin definition lambda that takes the resolving Scope, fetches the HttpClient registered under a
 * fixed name, and wraps it in a new MarksHerokuClient. Both null checks run before any lookup, so
 * a null argument fails before the container is touched.
 */
package app.di.account;

import org.koin.core.qualifier.QualifierKt;
import herokuaccount.MarksHerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.ktor.client.HttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds the MarksHerokuClient singleton for MarksDataModule from the named HttpClient; call
 * parameters are ignored.
 */
public final class MarksHerokuClientProvider extends Lambda implements Function2 {
    public static final MarksHerokuClientProvider INSTANCE = new MarksHerokuClientProvider();

    public MarksHerokuClientProvider() {
        // Arity 2 matches Function2: the Scope receiver and the ParametersHolder.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The HttpClient must be defined under exactly this name. An unnamed HttpClient does not
        // satisfy this lookup.
        Qualifier accountClientQualifier = QualifierKt.named("accountHerokuClient");
        // If no HttpClient carries the qualifier, Koin's get throws instead of returning null, so
        // the constructor never receives a null client.
        return new MarksHerokuClient((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), accountClientQualifier, null));
    }
}
