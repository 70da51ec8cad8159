/*
 * A Koin definition function. Each invoke resolves two dependencies from the given scope and
 * builds a new AuthRepositoryImpl from them. How often invoke runs depends on where the function
 * is registered.
 */
package app.di.account;

import accountgateway.AuthHerokuClient;
import app.asset.SharedPreferencesDataSource;
import compositegateway.AuthRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds AuthRepositoryImpl from AuthHerokuClient and the shared-preferences data source, both
 * resolved by type with no name.
 */
public final class AuthRepositoryProvider extends Lambda implements Function2 {
    public static final AuthRepositoryProvider INSTANCE = new AuthRepositoryProvider();

    public AuthRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parametersHolder) {
        // Both lookups run in this receiver scope, AuthHerokuClient first and then
        // SharedPreferencesDataSource. If either is missing, the build is aborted before any
        // repository exists.
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is only checked for null; no value from it reaches the repository.
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");
        // If AuthHerokuClient comes from AuthHerokuClientProvider, building this also
        // requires the HttpClient named "accountHerokuClient".
        return new AuthRepositoryImpl((AuthHerokuClient) scope.get(Reflection.getOrCreateKotlinClass(AuthHerokuClient.class), null, null), (SharedPreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
