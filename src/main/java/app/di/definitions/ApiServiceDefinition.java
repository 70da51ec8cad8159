package app.di.definitions;

import functions.Function2;
import intrinsics.Intrinsics;
import parameters.ParametersHolder;
import repositories.AddressesRepository;
import runtime.KClassFactory;
import runtime.Lambda;
import scopes.Scope;
import usecases.AddressUseCase;

/**
 * Builds the use case on whatever is bound to the AddressesRepository interface.
 */
public final class ApiServiceDefinition extends Lambda implements Function2<Scope, ParametersHolder, AddressUseCase> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public AddressUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // appModule binds AddressesRepository to RepositoryDefinition, so this lookup receives an
        // AddressesRepositoryImpl.
        return new AddressUseCase((AddressesRepository) scope.get(KClassFactory.kotlinClass(AddressesRepository.class), null, null));
    }
}
