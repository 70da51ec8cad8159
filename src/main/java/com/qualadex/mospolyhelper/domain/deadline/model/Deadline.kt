package com.qualadex.mospolyhelper.domain.deadline.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A deadline kept in the app's database (table `deadlines`): [name] is the subject it belongs to,
 * [date] and [time] are kept as text.
 */
@Entity(tableName = "deadlines")
data class Deadline(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String,
    val description: String?,
    val completed: Boolean,
    val pinned: Boolean,
    val date: String,
    val time: String,
    val importance: Int
)
