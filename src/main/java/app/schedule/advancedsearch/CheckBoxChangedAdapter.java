package app.schedule.advancedsearch;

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
	public Object invoke(Object position, Object checked) {
		// position must be a Number that is a valid index into itemIds, and checked must be a Boolean.
		int index = ((Number) position).intValue();
		boolean isChecked = (boolean) checked;
		AdvancedSearchViewModel viewModel = (AdvancedSearchViewModel) this.receiver;
		int id = viewModel.itemIds.get(index);
		viewModel.checkState.setChecked(id, isChecked);
		// After every change, reports whether all listed ids are checked.
		boolean allChecked = viewModel.checkState.areAllChecked(viewModel.itemIds);
		viewModel.registry.notifyListeners(allChecked);
		return Unit.INSTANCE;
	}
}
