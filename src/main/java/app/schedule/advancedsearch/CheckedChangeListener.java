package app.schedule.advancedsearch;

import android.widget.CompoundButton;

import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource;
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment;
import coroutines.CoroutineBuilders;
import app.extensions.AppExtensionsKt;
import functions.Function2;
import intrinsics.Intrinsics;
import lang.Unit;
import users.ScheduleUsersViewModel;
import users.SetSourceCoroutine;

/**
 * One listener class serving two uses, selected by type. Type 0 forwards the change to a callback.
 * Type 1 picks a schedule source.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final int type;
	/**
	 * owner and payload change type with type. The casts in onCheckedChanged depend on each
	 * constructor pairing them correctly.
	 */
	public final Object owner;
	public final Object payload;

	/**
	 * Конструктор, первый аргумент которого является лямбдой для вызова при изменении чекбокса,
	 * а второй - холдером элемента списка, чья позиция передаётся в лямбду
	 */
	public CheckedChangeListener(Function2<? super Integer, ? super Boolean,
			Unit> checkedChanged, AdvancedSearchViewModel.UserViewHolder userViewHolder) {
		super();
		type = 0;
		owner = checkedChanged;
		payload = userViewHolder;
	}

	public CheckedChangeListener(ScheduleUsersFragment scheduleUsersFragment, ScheduleSource source) {
		super();
		type = 1;
		owner = scheduleUsersFragment;
		payload = source;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// Only the constructors set type, so it is 0 or 1. Every nonzero value takes the fragment
		// branch.
		switch (type) {
			case 0: {
				Function2<Integer, Boolean, Unit> checkedChanged =
						(Function2<Integer, Boolean, Unit>) owner;
				AdvancedSearchViewModel.UserViewHolder userViewHolder = (AdvancedSearchViewModel.UserViewHolder) payload;
				Intrinsics.checkNotNullParameter(checkedChanged, "$checkedChanged");
				Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
				// Forwards both checking and unchecking.
				checkedChanged.invoke(userViewHolder.f(), checked);
				break;
			}
			default: {
				ScheduleUsersFragment scheduleUsersFragment = (ScheduleUsersFragment) owner;
				ScheduleSource source = (ScheduleSource) payload;
				Intrinsics.checkNotNullParameter(scheduleUsersFragment, "this$0");
				Intrinsics.checkNotNullParameter(source, "$source");
				// Only checking selects the source; unchecking does nothing here.
				if (checked) {
					ScheduleUsersViewModel viewModel = scheduleUsersFragment.W0();
					// The coroutine runs in the view model's scope, not the fragment's.
					CoroutineBuilders.launch(AppExtensionsKt.viewModelScope(viewModel), null, 0,
							new SetSourceCoroutine(viewModel, source, null), 3, null);
				}
				break;
			}
		}
	}
}
