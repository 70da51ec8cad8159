/*
 * Room migration from schema version 1 to 2 that only adds one table.
 */
package app.di.migrations;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ScheduleMigrations {
    public static final Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps this step from failing when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleVersionDb` (`userScheduleId` TEXT NOT NULL, `downloadingDateTime` INTEGER NOT NULL, PRIMARY KEY(`userScheduleId`))");
        }
    };
}
