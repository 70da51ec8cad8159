/*
 * Routes a click to one of eighteen behaviours, chosen by an integer code that each secondary
 * constructor sets from the type of its argument. onClick then casts the stored target back to
 * that type. Because the primary constructor is private, action and target are always set
 * together, so every cast in onClick matches the object that was passed in. Some branches forward
 * an id to a callback held by an adapter, some navigate or share text from a fragment, and the
 * rest toggle state or run a stored function.
 */
package ui.clicks

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import calendar.CalendarNavAction
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.domain.account.classmates.model.Classmate
import com.qualadex.mospolyhelper.domain.account.dialogs.model.DialogModel
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement
import com.qualadex.mospolyhelper.domain.account.teachers.model.Teacher
import com.qualadex.mospolyhelper.features.ui.account.deadlines.DeadlinesFragment
import com.qualadex.mospolyhelper.features.ui.account.messaging.MessagingFragment
import com.qualadex.mospolyhelper.features.ui.account.statements.StatementsFragment
import com.qualadex.mospolyhelper.features.ui.account.students.StudentsFragment
import com.qualadex.mospolyhelper.features.ui.schedule.advanced_search.AdvancedSearchSelectFragment
import com.qualadex.mospolyhelper.features.ui.schedule.calendar.CalendarFragment
import com.qualadex.mospolyhelper.features.ui.schedule.ids.ScheduleIdsFragment
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment
import com.qualadex.mospolyhelper.features.ui.utilities.settings.SettingsFragment
import com.qualadex.mospolyhelper.features.ui.utilities.settings.schedule_appwidget.ScheduleAppWidgetPreferences
import dialogs.DialogsAdapter
import info.InfoAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import lessons.LessonInfoObject
import navigation.navigateSafe
import scheduleids.ScheduleIdsNavAction
import scheduleusers.ScheduleUsersNavAction
import app.statements.StatementAdapter
import statements.StatementGroupComparator
import statements.StatementGroupFormatter
import teachers.TeachersAdapter

/**
 * Click listener shared by several screens; [action] selects the handler and [target] holds its data.
 */
class ClickRouter private constructor(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * Each code must match the onClick branch with the same number; for example, a Teacher gets
     * code 9, so a click reaches the branch that reads its dialogKey and name.
     */
    constructor(target: Classmate) : this(0, target)
    constructor(target: DeadlinesFragment) : this(1, target)
    constructor(target: DialogModel) : this(2, target)
    constructor(target: MessagingFragment) : this(3, target)
    constructor(target: InfoAdapter.ViewHolder) : this(4, target)
    constructor(target: StatementsFragment) : this(5, target)
    constructor(target: Statement) : this(6, target)
    constructor(target: StudentsFragment) : this(7, target)
    constructor(target: () -> Unit) : this(8, target)
    constructor(target: Teacher) : this(9, target)
    constructor(target: Ref.BooleanRef) : this(10, target)
    constructor(target: AdvancedSearchSelectFragment) : this(11, target)
    constructor(target: CalendarFragment) : this(12, target)
    constructor(target: ScheduleIdsFragment) : this(13, target)
    constructor(target: LessonInfoObject) : this(14, target)
    constructor(target: ScheduleUsersFragment) : this(15, target)
    constructor(target: SettingsFragment) : this(16, target)
    /**
     * Code 17 has no explicit branch and is handled by the else case of onClick.
     */
    constructor(target: ScheduleAppWidgetPreferences) : this(17, target)

    /**
     * The clicked view is never read, so one router gives the same result whichever view it is
     * attached to.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The safe call means the click does nothing while the adapter's callback is
                // unset.
                ClassmatesAdapter.onMessageClick?.invoke((target as Classmate).dialogKey)
            }

            1 -> {
                val fragment = target as DeadlinesFragment
                val deadlines = fragment.deadlines
                // A null list means nothing is loaded, so a short toast is shown instead of
                // opening the bottom sheet. A loaded but empty list still navigates.
                if (deadlines != null) {
                    // The list is converted to a typed array before it goes into the Bundle under
                    // the key deadlines.
                    val bundle = bundleOf("deadlines" to deadlines.toTypedArray())
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_deadlinesFragment_to_deadlinesBottomSheetFragment, bundle)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Дедлайны не загружены",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                // Both the dialog key and the author name are passed on; nothing happens if no
                // callback is registered.
                DialogsAdapter.onDialogClick?.invoke(
                    (target as DialogModel).dialogKey,
                    (target).authorName
                )
            }

            3 -> {
                val fragment = target as MessagingFragment
                // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled if
                // that lifecycle is destroyed before sending finishes.
                fragment.lifecycleScope.launch {
                    fragment.sendMessage()
                }
            }

            4 -> {
                // The toast takes its context from the view holder's item view.
                Toast.makeText((target as InfoAdapter.ViewHolder).itemView.context, R.string.help, Toast.LENGTH_LONG).show()
            }

            5 -> {
                val fragment = target as StatementsFragment
                // Statements are grouped by category, and StatementGroupComparator orders the
                // groups. StatementGroupFormatter turns each group into text, and an empty line
                // separates the blocks, so two categories give two text blocks.
                val text = fragment.statements
                    .groupBy { it.category }
                    .toList()
                    .sortedWith(StatementGroupComparator())
                    .joinToString("\n\n", transform = StatementGroupFormatter(fragment))
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                // A chooser with a null title lets the user pick which app receives the plain
                // text.
                fragment.startActivity(Intent.createChooser(intent, null))
            }

            6 -> {
                StatementAdapter.onStatementClick?.invoke((target as Statement).statementId)
            }

            7 -> {
                val fragment = target as StudentsFragment
                // Numbered list of the students that are currently loaded
                val lines = fragment.adapter.snapshot().items
                    .mapIndexed { index, student -> "${index + 1}. ${student.name}" }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
                intent.type = "text/plain"
                fragment.startActivity(Intent.createChooser(intent, null))
            }

            // The stored function runs directly on every click.
            8 -> {
                (target as Function0<*>).invoke()
            }

            9 -> {
                TeachersAdapter.onMessageClick?.invoke(
                    (target as Teacher).dialogKey,
                    (target).name
                )
            }

            // Only the shared flag is cleared; any code holding the same Ref sees the change.
            10 -> {
                (target as Ref.BooleanRef).element = false
            }

            11 -> {
                val fragment = target as AdvancedSearchSelectFragment
                // The flag flips first, and its new value drives both the selection and the label.
                // Starting from false, every shown position becomes checked and the button shows
                // uncheckAllText.
                fragment.allChecked = !fragment.allChecked
                val checked = fragment.allChecked
                val adapter = fragment.adapter
                // Without an adapter, only the flag and the button text change.
                if (adapter != null) {
                    // Only positions listed in shownPositions are changed; other items keep their
                    // checked state.
                    for (index in adapter.shownPositions.indices) {
                        adapter.selection.setChecked(adapter.shownPositions[index], checked)
                    }
                    // A full refresh is used because any number of rows may have changed.
                    adapter.notifyDataSetChanged()
                }
                fragment.binding.checkAllButton.text =
                    if (fragment.allChecked) fragment.uncheckAllText else fragment.checkAllText
            }

            12 -> {
                // Branches 13 and 15 follow the same pattern, each with its own navigation action.
                navigateSafe(
                    NavHostFragment.findNavController(target as CalendarFragment),
                    CalendarNavAction
                )
            }

            13 -> {
                navigateSafe(
                    NavHostFragment.findNavController(target as ScheduleIdsFragment),
                    ScheduleIdsNavAction
                )
            }

            14 -> {
                (target as LessonInfoObject).action.invoke()
            }

            15 -> {
                navigateSafe(
                    NavHostFragment.findNavController(target as ScheduleUsersFragment),
                    ScheduleUsersNavAction
                )
            }

            // This branch and the else branch both close their screen by calling the host
            // activity's onBackPressed.
            16 -> {
                (target as SettingsFragment).requireActivity().onBackPressed()
            }

            else -> {
                (target as ScheduleAppWidgetPreferences).requireActivity().onBackPressed()
            }
        }
    }
}
