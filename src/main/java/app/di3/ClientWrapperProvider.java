package app.di3;

import herokuaccount.HerokuAccountService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import n6.MarksRemoteDataSource;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds MarksRemoteDataSource for QuinaryDataModule, wrapping a HerokuAccountService resolved
 * from the container at creation time.
 */
public final class ClientWrapperProvider extends Lambda implements Function2 {
    public static final ClientWrapperProvider INSTANCE = new ClientWrapperProvider();

    public ClientWrapperProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Unqualified lookup, so it matches the HerokuAccountService defined without a name in
        // QuinaryDataModule.
        return new MarksRemoteDataSource((HerokuAccountService) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(HerokuAccountService.class), null, null));
    }
}
