package com.qualadex.mospolyhelper.data.schedule.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When the schedule of one source (its prefix, [userScheduleId]) was last downloaded, in epoch
 * milliseconds.
 */
@Entity
data class ScheduleVersionDb(
    @PrimaryKey val userScheduleId: String,
    val downloadingDateTime: Long
)
