package app.di.definitions;

import android.content.Context;
import functions.Function2;
import intrinsics.Intrinsics;
import local.LocalAddressesDataSource;
import parameters.ParametersHolder;
import runtime.KClassFactory;
import runtime.Lambda;
import scopes.Scope;

/**
 * Builds the local data source around the Context resolved from the same scope.
 */
public final class ClientDefinition extends Lambda implements Function2<Scope, ParametersHolder, LocalAddressesDataSource> {
    public static final ClientDefinition INSTANCE = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public LocalAddressesDataSource invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The scope must already hold a Context binding before this singleton is first requested.
        return new LocalAddressesDataSource((Context) scope.get(KClassFactory.kotlinClass(Context.class), null, null));
    }
}
