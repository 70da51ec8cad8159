/*
 * Typed Koin single definition that returns a new RemoteAddressesDataSource built with no
 * arguments. The Scope is never queried, so this definition has no dependencies in the container
 * and cannot fail on a missing binding.
 */
package app.di.definitions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import app.addresses.RemoteAddressesDataSource;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Singleton factory that takes nothing from the scope and ignores the parameters.
 */
public final class RemoteAddressesDataSourceDefinition extends Lambda<RemoteAddressesDataSource> implements Function2<Scope, ParametersHolder, RemoteAddressesDataSource> {
    public static final RemoteAddressesDataSourceDefinition INSTANCE = new RemoteAddressesDataSourceDefinition();

    public RemoteAddressesDataSourceDefinition() {
        super(2);
    }

    @Override
    public RemoteAddressesDataSource invoke(Scope scope, ParametersHolder parametersHolder) {
        // These labels name the receiver and the argument in any null-check failure message.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each invoke constructs a fresh object, and the single registration is what provides
        // sharing.
        return new RemoteAddressesDataSource();
    }
}
