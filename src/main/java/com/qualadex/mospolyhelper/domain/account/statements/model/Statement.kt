package com.qualadex.mospolyhelper.domain.account.statements.model

import kotlinx.serialization.Serializable

/**
 * One statement (grade sheet) of a semester; [statementId] is the guid of its group grade sheet.
 */
@Serializable
data class Statement(
    val statementId: String,
    val category: String,
    val subject: String,
    val date: String
)
