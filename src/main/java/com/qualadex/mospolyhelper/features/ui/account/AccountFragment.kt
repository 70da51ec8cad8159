/*
 * Shows either the section's account screens or a sign-in form inside one FrameLayout, switching
 * in place when sign-in succeeds. If the view model reports a session at creation, the section's
 * own view is added straight away. Otherwise the form's button sends the login and password to the
 * view model, and a coroutine watching authState swaps the form for the section view on success or
 * shows an error message on failure.
 */
package com.qualadex.mospolyhelper.features.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util.Result
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.features.ui.main.SectionFragment
import gatewayui.SignInViewModel
import io.ktor.client.features.ResponseException
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account section: the sign-in screen while there is no session, then the list of account
 * screens.
 */
class AccountFragment : SectionFragment() {
    private val viewModel by viewModel<SignInViewModel>()

    override val screens: List<Pair<Int, Int>> get() = ACCOUNT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        if (viewModel.isSignedIn()) {
            root.addView(super.onCreateView(inflater, root, savedInstanceState))
            return root
        }
        // With attachToRoot true, inflate returns root itself, so the findViewById calls below
        // search the form that now sits inside root.
        val signIn = inflater.inflate(R.layout.fragment_sign_in, root, true)
        val error = signIn.findViewById<TextView>(R.id.signInError)
        signIn.findViewById<Button>(R.id.signInButton).setOnClickListener {
            viewModel.logIn(
                signIn.findViewById<EditText>(R.id.login).text.toString(),
                signIn.findViewById<EditText>(R.id.password).text.toString()
            )
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED, so no view
        // changes are made while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.authState.collect {
                // A ResponseException shows a fixed refusal text; any other failure shows its own
                // message, and any other state clears the error.
                when (it) {
                    is Result.Success -> {
                        // The form is removed first, so that only the section view remains in
                        // root.
                        root.removeAllViews()
                        root.addView(super.onCreateView(inflater, root, savedInstanceState))
                    }
                    is Result.Failure -> error.text =
                        if (it.exception is ResponseException) getString(R.string.sign_in_refused)
                        else it.exception.localizedMessage
                    else -> error.text = ""
                }
            }
        }
        return root
    }

    companion object {
        /**
         * Each pair joins a title string resource to an id resource; screens returns this same
         * list, in this order, on every call.
         */
        val ACCOUNT: List<Pair<Int, Int>> = listOf(
            R.string.marks_title to R.id.marksFragment,
            R.string.applications_title to R.id.applicationsFragment,
            R.string.info_title to R.id.infoFragment,
            R.string.statements_title to R.id.statementsFragment,
            R.string.dialogs_title to R.id.dialogsFragment,
            R.string.students_title to R.id.studentsFragment,
            R.string.teachers_title to R.id.teachersFragment,
            R.string.classmates_title to R.id.classmatesFragment,
            R.string.deadlines_title to R.id.deadlinesFragment,
        )
    }
}
