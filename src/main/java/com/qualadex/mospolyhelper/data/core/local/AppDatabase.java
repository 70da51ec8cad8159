/*
 * Declares the Room database type with one accessor per DAO, one for deadlines and one for
 * schedule versions; a concrete subclass supplies both.
 */
package com.qualadex.mospolyhelper.data.core.local;

import androidx.room.RoomDatabase;

import deadline.DeadlineDao;

import schedule.ScheduleVersionDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DeadlineDao deadlineDao();
    public abstract ScheduleVersionDao scheduleVersionDao();
}
