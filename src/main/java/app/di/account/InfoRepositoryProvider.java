/*
 * Assembles the info repository in layers when the container first needs it: the named HttpClient
 * goes into a new InfoHerokuClient, that into a new InfoRemoteDataSource, and that, with the
 * preferences source, into InfoRepositoryImpl.
 */
package app.di.account;

import app.account.info.InfoHerokuClient;
import app.asset.SharedPreferencesDataSource;
import data.account.info.InfoRemoteDataSource;
import data.account.info.InfoRepositoryImpl;
import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * Builds InfoRepositoryImpl over the info client on the HttpClient named "accountHerokuClient";
 * parameters are not read.
 */
public final class InfoRepositoryProvider extends Lambda implements Function2 {
    public static final InfoRepositoryProvider INSTANCE = new InfoRepositoryProvider();

    public InfoRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // Only this lookup is named; an HttpClient registered without the name accountHerokuClient
        // does not satisfy it.
        HttpClient client = (HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), QualifierKt.named("accountHerokuClient"), null);
        // The client and remote source are created here rather than resolved, so each repository
        // built gets a new pair that is not registered in the container.
        return new InfoRepositoryImpl(new InfoRemoteDataSource(new InfoHerokuClient(client)), (SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
