/*
 * Koin single definition that fetches a named HttpClient from the receiver Scope and wraps it in a
 * new StudentsHerokuClient. It uses the same qualifier string as MarksHerokuClientProvider, so
 * both clients are handed the HttpClient of that one registration. The qualifier is rebuilt on
 * each invoke, and named yields value-equal qualifiers, so rebuilding does not affect matching.
 */
package app.di.account;

import org.koin.core.qualifier.QualifierKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.ktor.client.HttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import students.heroku.StudentsHerokuClient;

/**
 * Produces a StudentsHerokuClient, which StudentsDataModule registers under that type as a
 * singleton; parameters are ignored.
 */
public final class StudentsHerokuClientProvider extends Lambda implements Function2 {
    public static final StudentsHerokuClientProvider INSTANCE = new StudentsHerokuClientProvider();

    public StudentsHerokuClientProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // The lookup is by type plus this exact name, so a differently named or unnamed HttpClient
        // will not match.
        Qualifier accountClientQualifier = QualifierKt.named("accountHerokuClient");
        // A failed lookup throws from get, so the client is never constructed with a null
        // HttpClient.
        return new StudentsHerokuClient((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), accountClientQualifier, null));
    }
}
