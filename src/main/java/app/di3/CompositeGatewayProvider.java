package app.di3;

import accountgateway.HerokuAccountGateway;
import app.asset.SharedPreferencesDataSource;
import compositegateway.CompositeGateway;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds CompositeGateway from HerokuAccountGateway and the shared-preferences data source, both
 * resolved by type with no name.
 */
public final class CompositeGatewayProvider extends Lambda implements Function2 {
    public static final CompositeGatewayProvider INSTANCE = new CompositeGatewayProvider();

    public CompositeGatewayProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // If HerokuAccountGateway comes from HerokuAccountGatewayProvider, building this also
        // requires the ApiClient named "accountHerokuClient".
        return new CompositeGateway((HerokuAccountGateway) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(HerokuAccountGateway.class), null, null), (SharedPreferencesDataSource) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(SharedPreferencesDataSource.class), null, null));
    }
}
