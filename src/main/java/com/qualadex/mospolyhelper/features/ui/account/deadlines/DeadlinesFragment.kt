package com.qualadex.mospolyhelper.features.ui.account.deadlines

import androidx.fragment.app.Fragment
import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline

/**
 * The user's deadlines; [deadlines] is null until they are loaded.
 */
class DeadlinesFragment : Fragment() {
    var deadlines: List<Deadline>? = null
}
