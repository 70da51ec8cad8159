package com.qualadex.mospolyhelper.domain.account.students.model

import kotlinx.serialization.Serializable

/**
 * One student portfolio found by the portfolios search: the student's name, course, form of study
 * (full-time, ...) and type of programme (bachelor, ...).
 */
@Serializable
data class Student(
    val name: String,
    val course: String,
    val form: String,
    val type: String
)
