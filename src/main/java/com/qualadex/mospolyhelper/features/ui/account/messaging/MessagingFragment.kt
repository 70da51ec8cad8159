/*
 * Shows one dialog's messages from MessagingViewModel and sends new ones. The dialog id and title
 * come from the arguments that open fills in. Loading goes through ViewCreatedLoader when the view
 * is created and again after a successful session refresh. The send button routes through
 * ClickRouter, and a long-press action deletes through the view model. Each messages result goes
 * through showListState with no swipe layout, and the list scrolls to its last message after every
 * update.
 */
package com.qualadex.mospolyhelper.features.ui.account.messaging

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.account.messaging.MessagingViewModel
import app.account.messaging.SendMessageCoroutine
import app.account.messaging.ViewCreatedLoader
import app.contextmenu.MessageAdapter
import app.messaging.MessageActionHandler
import app.util.Result
import app.util.showListState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentMessagingBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.clicks.ClickRouter

/**
 * The messages of one dialog, with the field to write a new one; a long press on a message deletes
 * or copies it, a 401 refreshes the session and loads again.
 */
class MessagingFragment : Fragment(R.layout.fragment_messaging) {
    private val viewBinding by viewBinding(FragmentMessagingBinding::bind)
    private val model by viewModel<MessagingViewModel>()
    private val adapter = MessageAdapter()

    /**
     * Read from the arguments on every access. The bang throws if the fragment was opened without
     * ARG_DIALOG_ID, which open always supplies.
     */
    val dialogId: String get() = requireArguments().getString(ARG_DIALOG_ID)!!

    fun viewModel() = model

    fun binding() = viewBinding

    suspend fun sendMessage() {
        SendMessageCoroutine(this).send()
        // The input is cleared only when the messages state is Success after the send, so the text
        // stays in the field while the state is Loading or Failure.
        if (model.messagesState.value is Result.Success) viewBinding.messageInput.text.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.title.text = requireArguments().getString(ARG_TITLE)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.sendButton.setOnClickListener(ClickRouter(this))
        // The handler is set on MessageAdapter itself, so it is shared. It is cleared in
        // onDestroyView so that it stops reaching this fragment once the view is gone.
        MessageAdapter.actionHandler = MessageActionHandler {
            lifecycleScope.launch { model.deleteMessage(dialogId, it) }
        }
        lifecycleScope.launch { ViewCreatedLoader(this@MessagingFragment).load() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.sessionState.collect {
                if (it is Result.Success) ViewCreatedLoader(this@MessagingFragment).load()
                if (it is Result.Failure) show(it.exception)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.messagesState.collect {
                showListState(it, viewBinding.progressBar, null, model::refresh) { messages ->
                    adapter.setItems(messages)
                    // Scrolling to the last index keeps the newest message in view.
                    viewBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        MessageAdapter.actionHandler = null
        super.onDestroyView()
    }

    private fun show(e: Throwable) {
        Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ARG_DIALOG_ID = "dialogId"
        const val ARG_TITLE = "title"

        /** Opens the messages of the dialog [dialogKey] from [fragment], titled [title]. */
        fun open(fragment: Fragment, dialogKey: String, title: String) {
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.messagingFragment, bundleOf(ARG_DIALOG_ID to dialogKey, ARG_TITLE to title))
        }
    }
}
