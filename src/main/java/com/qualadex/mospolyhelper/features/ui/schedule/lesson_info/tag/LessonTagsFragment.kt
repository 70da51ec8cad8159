/*
 * Runs the lesson-tags screen. It builds the lesson key from its arguments, then wires the tag
 * list, colour swatches, title field and three buttons, and starts four collectors in the view's
 * lifecycle scope. The helpers share state through public members: viewModel holds the title,
 * colour and stored tags, while selectedColor, backgroundColor, textColor and colorAnimator hold
 * the preview's colours. Other classes of this package call back into showTags, setEditMode and
 * styledTitle.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentLessonTagsBinding
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTagKey
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.DayOfWeek

/**
 * The tags of a lesson (LessonTagsFragmentArgs): the user's tags, checked when on the lesson, and the
 * editor of a new tag with its title, colour and live preview.
 */
class LessonTagsFragment : Fragment(R.layout.fragment_lesson_tags) {
    val viewModel by viewModel<LessonTagsViewModel>()
    val viewBinding by viewBinding(FragmentLessonTagsBinding::bind)

    /** The preview's colour, and its background and text colours while it animates to another. */
    var selectedColor = TagColor.ColorDefault
    var colorAnimator: Animator? = null
    var backgroundColor = 0
    var textColor = 0
    var isLoaded = false

    private lateinit var adapter: LessonTagsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = LessonTagsFragmentArgs.fromBundle(requireArguments())
        // Every check box compares its tag against this one key, built from the lesson, the day
        // number (DayOfWeek.of throws outside 1..7) and the order.
        adapter = LessonTagsAdapter(this, LessonTagKey.fromLesson(args.lesson, DayOfWeek.of(args.dayOfWeek), args.order))
        // The preview's colours start as those of the default TagColor.
        backgroundColor = requireContext().getColor(selectedColor.backgroundColor)
        textColor = requireContext().getColor(selectedColor.textColor)
        // Set before the collectors start, so showTags can scroll to the requested tag on the
        // first list.
        viewModel.selectedTag.value = args.tag
        with(viewBinding) {
            tagList.adapter = adapter
            // The swatch adapter reports each tap as a position to TagColorClickListener.
            colorList.adapter = TagColorAdapter(TagColorClickListener(this@LessonTagsFragment))
            titleInput.addTextChangedListener(TagTitleWatcher(this@LessonTagsFragment))
            // Codes 0, 1 and 2 select the cancel, save and add branches of
            // LessonTagsClickListener.
            buttonCancel.setOnClickListener(LessonTagsClickListener(this@LessonTagsFragment, 0))
            buttonSave.setOnClickListener(LessonTagsClickListener(this@LessonTagsFragment, 1))
            buttonAdd.setOnClickListener(LessonTagsClickListener(this@LessonTagsFragment, 2))
        }
        // The editor starts hidden with the add button shown, so a tag is created only after add
        // is tapped.
        setEditMode(false)
        with(viewLifecycleOwner.lifecycleScope) {
            // Separate launches, so each collector suspends on its own; all of them pause while
            // the view is stopped and end with the view.
            launchWhenStarted { bindList(this@LessonTagsFragment) }
            launchWhenStarted { bindTitle() }
            launchWhenStarted { bindColor() }
            launchWhenStarted { bindMessage() }
        }
    }

    override fun onDestroyView() {
        // Stops a running colour animation before the view goes, so its updates no longer touch
        // that view.
        colorAnimator?.cancel()
        super.onDestroyView()
    }

    /** Shows [tags], scrolled to the tag the screen was opened for. */
    fun showTags(tags: List<LessonTag>) {
        adapter.tags = tags
        adapter.notifyDataSetChanged()
        // Matched by title. The result is -1 when no tag was requested or it is not in the list,
        // and then the scroll is left alone.
        val selected = tags.indexOfFirst { it.title == viewModel.selectedTag.value?.title }
        if (selected >= 0) viewBinding.tagList.scrollToPosition(selected)
    }

    /** Shows the editor of a new tag in place of the add button, or the other way round. */
    fun setEditMode(enabled: Boolean) {
        viewBinding.editor.isVisible = enabled
        viewBinding.buttonAdd.isVisible = !enabled
    }

    fun styledTitle(title: String, textColor: Int, backgroundColor: Int): CharSequence = SpannableString(title).apply {
        // Both spans cover the whole title, from 0 to length; with EXCLUSIVE_EXCLUSIVE, text later
        // inserted at either edge takes neither colour.
        setSpan(BackgroundColorSpan(backgroundColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
