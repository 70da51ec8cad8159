package addresses;

import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap;

import runtime.Intrinsics;

import flow.MutableStateFlow;
import flow.StateFlowKt;

import usecase.AddressesUseCase;

import viewmodel.BaseViewModel;
import viewmodel.Mediator;

public final class AddressMapViewModel extends BaseViewModel {
    /**
     * Starts as null, so collectors see null before any map is assigned.
     */
    public MutableStateFlow<AddressMap> addressMap = StateFlowKt.mutableStateFlow(null);
    public final AddressesUseCase useCase;

    /**
     * The search query starts as an empty string.
     */
    public final MutableStateFlow<String> query = StateFlowKt.mutableStateFlow("");

    public AddressMapViewModel(Mediator<String, Object> mediator, AddressesUseCase useCase) {
        super(mediator, AddressMapViewModel.class.getSimpleName());
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }
}
