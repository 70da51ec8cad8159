package app.di.definitions;

import app.addresses.AddressesRepositoryImpl;
import app.asset.AssetTextReader;
import functions.Function2;
import intrinsics.Intrinsics;
import local.LocalAddressesDataSource;
import parameters.ParametersHolder;
import remote.RemoteAddressesDataSource;
import runtime.KClassFactory;
import runtime.Lambda;
import scopes.Scope;

/**
 * Builds the repository from the remote source, the local source and the asset reader, all
 * resolved from the scope.
 */
public final class RepositoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, AddressesRepositoryImpl> {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public AddressesRepositoryImpl invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The arguments follow the constructor's order: remote, local, asset reader. appModule
        // does not declare AssetTextReader, so another loaded module has to provide it.
        return new AddressesRepositoryImpl((RemoteAddressesDataSource) scope.get(KClassFactory.kotlinClass(RemoteAddressesDataSource.class), null, null), (LocalAddressesDataSource) scope.get(KClassFactory.kotlinClass(LocalAddressesDataSource.class), null, null), (AssetTextReader) scope.get(KClassFactory.kotlinClass(AssetTextReader.class), null, null));
    }
}
