package com.qualadex.mospolyhelper.features.ui.account.statements

import androidx.fragment.app.Fragment
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement

/**
 * The statements of a semester.
 */
class StatementsFragment : Fragment() {
    var statements: List<Statement> = emptyList()
}
