package app.di3;

import deadlines.DeadlineRepository;
import gatewaywrapper.GatewayWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds GatewayWrapper around the unnamed DeadlineRepository definition, which must be in a
 * loaded module when this singleton is first requested.
 */
public final class GatewayWrapperProvider extends Lambda implements Function2 {
    public static final GatewayWrapperProvider INSTANCE = new GatewayWrapperProvider();

    public GatewayWrapperProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object scope = obj;
        Object parameters = obj2;
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Parameters are ignored; the instance depends only on what the container holds.
        return new GatewayWrapper((DeadlineRepository) ((Scope) scope).get(Reflection.getOrCreateKotlinClass(DeadlineRepository.class), null, null));
    }
}
