/*
 * Holds the address map for one screen as a state flow and fills it from the addresses use case.
 * Each loadAddresses call collects the use case's flow in the view model scope and writes every
 * map it emits into addressMap, so anything observing that flow sees each update as it arrives.
 */
package addresses;

import androidx.lifecycle.ViewModelKt;

import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import usecase.AddressesUseCase;

import viewmodel.BaseViewModel;
import viewmodel.Mediator;

public final class AddressMapViewModel extends BaseViewModel {
    /**
     * Starts as null; loadAddresses uses a null value to decide that no map has been shown yet.
     */
    public MutableStateFlow<AddressMap> addressMap = StateFlowKt.MutableStateFlow(null);
    public final AddressesUseCase useCase;

    public final MutableStateFlow<String> query = StateFlowKt.MutableStateFlow("");

    public AddressMapViewModel(Mediator<String, Object> mediator, AddressesUseCase useCase) {
        super(mediator, AddressMapViewModel.class.getSimpleName());
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    /**
     * The first load shows the addresses kept on the device (or the bundled ones); once a map is
     * shown, a load asks the server first.
     */
    public final void loadAddresses() {
        // Each call starts a new collection tied to viewModelScope, which ends when the view model
        // is cleared.
        FlowKt.launchIn(FlowKt.onEach(this.useCase.getAddresses(this.addressMap.getValue() != null), (map, continuation) -> {
            this.addressMap.setValue(map);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }
}
