/*
 * Typed Koin definition lambda that takes the resolving Scope, looks up Mediator and
 * AddressesUseCase without qualifiers, and returns a new AddressMapViewModel built from them. The
 * lookups run left to right in the constructor arguments, so a missing Mediator fails before the
 * use case is resolved. The generic Lambda and Function2 types let invoke take Scope and
 * ParametersHolder directly, with none of the casts the untyped definitions need.
 */
package app.di.definitions;

import addresses.AddressMapViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.Mediator;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import usecase.AddressesUseCase;

/**
 * appModule declares this with Kind.Factory, unlike the four singletons around it.
 */
public final class AddressMapViewModelDefinition extends Lambda<AddressMapViewModel> implements Function2<Scope, ParametersHolder, AddressMapViewModel> {
    public static final AddressMapViewModelDefinition INSTANCE = new AddressMapViewModelDefinition();

    public AddressMapViewModelDefinition() {
        super(2);
    }

    @Override
    public AddressMapViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // appModule does not declare Mediator, so another loaded module has to supply it. The
        // use case comes from appModule.
        return new AddressMapViewModel((Mediator) scope.get(Reflection.getOrCreateKotlinClass(Mediator.class), null, null), (AddressesUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddressesUseCase.class), null, null));
    }
}
