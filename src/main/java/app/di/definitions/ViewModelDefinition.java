package app.di.definitions;

import addresses.AddressMapViewModel;
import functions.Function2;
import intrinsics.Intrinsics;
import maps.MapProvider;
import parameters.ParametersHolder;
import runtime.KClassFactory;
import runtime.Lambda;
import scopes.Scope;
import usecases.AddressUseCase;

/**
 * appModule declares this with Kind.Factory, unlike the four singletons around it.
 */
public final class ViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, AddressMapViewModel> {
    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    @Override
    public AddressMapViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // appModule does not declare MapProvider, so another loaded module has to supply it. The
        // use case comes from appModule.
        return new AddressMapViewModel((MapProvider) scope.get(KClassFactory.kotlinClass(MapProvider.class), null, null), (AddressUseCase) scope.get(KClassFactory.kotlinClass(AddressUseCase.class), null, null));
    }
}
