package app.schedule.advancedsearch;

import app.util.ValueCallbackRegistry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound reference to checkBoxChanged, with the view model passed to the constructor as receiver.
 */
public final class CheckBoxChangedAdapter extends FunctionReference
		implements Function2 {
	/**
	 * Ссылка на метод checkBoxChanged(int, boolean) модели
	 */
	public CheckBoxChangedAdapter(AdvancedSearchViewModel viewModel) {
		super(2, viewModel, AdvancedSearchViewModel.class, "checkBoxChanged",
				"checkBoxChanged(IZ)V", 0);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		// p1 must be a Number that is a valid index into itemIds, and p2 must be a Boolean.
		int position = ((Number) p1).intValue();
		boolean checked = (boolean) p2;
		AdvancedSearchViewModel viewModel = (AdvancedSearchViewModel) this.receiver;
		int id = viewModel.itemIds.get(position);
		viewModel.checkState.setChecked(id, checked);
		// After every change, reports whether all listed ids are checked.
		boolean allChecked = viewModel.checkState.areAllChecked(viewModel.itemIds);
		((ValueCallbackRegistry) viewModel.registry).notifyListeners(allChecked);
		return Unit.INSTANCE;
	}
}
