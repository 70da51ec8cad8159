/*
 * Checkbox listener that does one of two jobs, chosen by which constructor built it. The list-item
 * form passes the row holder's current adapter position and the new state to a callback. The
 * schedule form acts only when a box becomes checked: it launches SetSourceCoroutine in the
 * fragment's view model scope to switch to the given source.
 */
package app.schedule.advancedsearch;

import android.widget.CompoundButton;

import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource;
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.RecyclerView;
import users.ScheduleUsersViewModel;
import users.SetSourceCoroutine;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * 0 for the callback form, 1 for the source form; any other value falls into the default
	 * branch.
	 */
	public final int type;
	public final Object owner;
	public final Object payload;

	/**
	 * Конструктор, первый аргумент которого является лямбдой для вызова при изменении чекбокса,
	 * а второй - холдером элемента списка, чья позиция передаётся в лямбду
	 */
	public CheckedChangeListener(Function2<? super Integer, ? super Boolean,
			Unit> checkedChanged, RecyclerView.ViewHolder userViewHolder) {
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
		switch (type) {
			case 0: {
				Function2<Integer, Boolean, Unit> checkedChanged =
						(Function2<Integer, Boolean, Unit>) owner;
				RecyclerView.ViewHolder userViewHolder = (RecyclerView.ViewHolder) payload;
				Intrinsics.checkNotNullParameter(checkedChanged, "$checkedChanged");
				Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
				// The position is read at click time rather than stored, so it follows moves in
				// the list; it is RecyclerView.NO_POSITION, -1, when the holder is not bound.
				checkedChanged.invoke(userViewHolder.getBindingAdapterPosition(), checked);
				break;
			}
			default: {
				ScheduleUsersFragment scheduleUsersFragment = (ScheduleUsersFragment) owner;
				ScheduleSource source = (ScheduleSource) payload;
				Intrinsics.checkNotNullParameter(scheduleUsersFragment, "this$0");
				Intrinsics.checkNotNullParameter(source, "$source");
				// Unchecking does nothing in this form.
				if (checked) {
					ScheduleUsersViewModel viewModel = scheduleUsersFragment.getViewModel();
					// The job is tied to viewModelScope, so it is cancelled when the view model is
					// cleared.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							new SetSourceCoroutine(viewModel, source));
				}
				break;
			}
		}
	}
}
