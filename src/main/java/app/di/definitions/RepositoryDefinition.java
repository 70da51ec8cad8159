/*
 * Koin single-definition lambda that builds AddressesRepositoryImpl from three dependencies
 * resolved out of the requesting scope.
 */
package app.di.definitions;

import app.addresses.AddressesRepositoryImpl;
import app.asset.AssetTextReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.addresses.LocalAddressesDataSource;
import org.koin.core.parameter.ParametersHolder;
import app.addresses.RemoteAddressesDataSource;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda<AddressesRepositoryImpl> implements Function2<Scope, ParametersHolder, AddressesRepositoryImpl> {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public AddressesRepositoryImpl invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each dependency is fetched by class with no qualifier and no parameters, in the order
        // remote source, local source, asset reader; if any of the three is not bound where the
        // scope can see it, get throws and no repository is created.
        return new AddressesRepositoryImpl((RemoteAddressesDataSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteAddressesDataSource.class), null, null), (LocalAddressesDataSource) scope.get(Reflection.getOrCreateKotlinClass(LocalAddressesDataSource.class), null, null), (AssetTextReader) scope.get(Reflection.getOrCreateKotlinClass(AssetTextReader.class), null, null));
    }
}
