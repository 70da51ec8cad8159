/*
 * Typed Koin single definition that resolves AddressesRepository from the receiver Scope and
 * returns a new AddressesUseCase around it. Because it asks for the interface type, the use case
 * gets whatever implementation is bound to it, with no cast to a concrete class. The
 * ParametersHolder is null-checked and never read.
 */
package app.di.definitions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import app.addresses.AddressesRepository;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import usecase.AddressesUseCase;

/**
 * Builds the use case on whatever is bound to the AddressesRepository interface.
 */
public final class AddressesUseCaseDefinition extends Lambda<AddressesUseCase> implements Function2<Scope, ParametersHolder, AddressesUseCase> {
    /**
     * One stateless instance, shared by every registration.
     */
    public static final AddressesUseCaseDefinition INSTANCE = new AddressesUseCaseDefinition();

    public AddressesUseCaseDefinition() {
        super(2);
    }

    @Override
    public AddressesUseCase invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // appModule binds AddressesRepository to RepositoryDefinition, so this lookup receives an
        // AddressesRepositoryImpl.
        return new AddressesUseCase((AddressesRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressesRepository.class), null, null));
    }
}
