package com.qualadex.mospolyhelper.domain.account.students.model

import kotlinx.serialization.Serializable

/**
 * One student portfolio found by the portfolios search.
 */
@Serializable
data class Student(
    val name: String
)
