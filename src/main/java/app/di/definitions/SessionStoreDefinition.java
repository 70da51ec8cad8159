package app.di.definitions;

import functions.Function2;
import intrinsics.Intrinsics;
import parameters.ParametersHolder;
import remote.RemoteAddressesDataSource;
import runtime.Lambda;
import scopes.Scope;

/**
 * Singleton factory that takes nothing from the scope and ignores the parameters.
 */
public final class SessionStoreDefinition extends Lambda implements Function2<Scope, ParametersHolder, RemoteAddressesDataSource> {
    public static final SessionStoreDefinition INSTANCE = new SessionStoreDefinition();

    public SessionStoreDefinition() {
        super(2);
    }

    @Override
    public RemoteAddressesDataSource invoke(Scope scope, ParametersHolder parametersHolder) {
        // These labels name the receiver and the argument in any null-check failure message.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new RemoteAddressesDataSource();
    }
}
