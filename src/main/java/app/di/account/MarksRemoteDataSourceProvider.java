/*
 * Resolves the MarksHerokuClient from the calling Scope and hands it to a new
 * MarksRemoteDataSource. Koin invokes this through Function2, with the Scope as receiver and the
 * call parameters second. The client is fetched inside invoke, so resolution happens when the data
 * source is first built, not when the module loads.
 */
package app.di.account;

import herokuaccount.MarksHerokuClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.account.marks.MarksRemoteDataSource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds MarksRemoteDataSource for MarksDataModule, wrapping a MarksHerokuClient resolved
 * from the container at creation time.
 */
public final class MarksRemoteDataSourceProvider extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final MarksRemoteDataSourceProvider INSTANCE = new MarksRemoteDataSourceProvider();

    public MarksRemoteDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Unqualified lookup, so it matches the MarksHerokuClient defined without a name in
        // MarksDataModule.
        return new MarksRemoteDataSource((MarksHerokuClient) scope.get(Reflection.getOrCreateKotlinClass(MarksHerokuClient.class), null, null));
    }
}
