/*
 * Shows one grade sheet, identified by the guid argument, with its info, students, teachers and
 * marks. The fragment starts the loads in onCreate and wires the swipe, menu and section buttons
 * in onViewCreated. Display is left to three collectors, each reading this fragment's public
 * viewModel, viewBinding, adapter and guid. GradeSheetCollector starts a session refresh on a 401,
 * and SessionCollector downloads again after that refresh.
 */
package com.qualadex.mospolyhelper.features.ui.account.group_marks

import adapter.GroupMarkAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentAccountGroupMarksBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import refresh.RefreshListener

class GroupMarksFragment : Fragment(R.layout.fragment_account_group_marks) {
    val viewBinding by viewBinding(FragmentAccountGroupMarksBinding::bind)
    val viewModel by viewModel<GroupMarksViewModel>()
    val adapter = GroupMarkAdapter()
    /**
     * Set in onCreate from ARG_GUID. Because it is lateinit, reading it before then throws.
     */
    lateinit var guid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with an ARG_GUID argument. If it is missing, the !! throws
        // here, before any request is made.
        guid = arguments?.getString(ARG_GUID)!!
        // The two requests run in separate coroutines, so neither waits for the other. Starting
        // them in onCreate means they do not start again when only the view is recreated.
        lifecycleScope.launch {
            viewModel.getGradeSheet(guid)
        }
        lifecycleScope.launch {
            viewModel.getMarks(guid)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_download) {
            // The guid is passed as the query parameter of the download page, which opens in
            // whatever app handles the view intent.
            val url = "https://e.qualadex.ru/assets/stats_marks.php?s=$guid"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ContextCompat.startActivity(requireContext(), intent, null)
        }
        // Reports the download item as handled; other items go to the default handling.
        return item.itemId == R.id.menu_download || super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.marks.adapter = adapter
        viewBinding.swipeGrade.setOnRefreshListener(RefreshListener(this))
        // Each ClickListener gets a code: 0 for the menu, and 1 to 4 for the info, students,
        // teachers and marks sections, in that order.
        viewBinding.btnMenu.setOnClickListener(ClickListener(this, 0))
        viewBinding.infoExpander.setOnClickListener(ClickListener(this, 1))
        viewBinding.studentsExpander.setOnClickListener(ClickListener(this, 2))
        viewBinding.teachersExpander.setOnClickListener(ClickListener(this, 3))
        viewBinding.marksExpander.setOnClickListener(ClickListener(this, 4))
        // These collectors run only while the view is resumed and end with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed(SessionCollector(this))
        viewLifecycleOwner.lifecycleScope.launchWhenResumed(MarksCollector(this))
        viewLifecycleOwner.lifecycleScope.launchWhenResumed(GradeSheetCollector(this))
    }

    companion object {
        const val ARG_GUID = "guid"
    }
}
