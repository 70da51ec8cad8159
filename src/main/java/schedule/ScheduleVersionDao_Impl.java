/*
 * Implements the DAO with Room's low-level calls: setVersion inserts through a reusable insertion
 * adapter inside a transaction, and getVersion binds the id, runs the query and maps the first
 * row. Both calls block and throw if made inside a suspending transaction.
 */
package schedule;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualadex.mospolyhelper.data.schedule.model.ScheduleVersionDb;

public final class ScheduleVersionDao_Impl implements ScheduleVersionDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<ScheduleVersionDb> __insertionAdapterOfScheduleVersionDb;

  public ScheduleVersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleVersionDb = new EntityInsertionAdapter<ScheduleVersionDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here sets the bind indexes: 1 is userScheduleId, 2 is downloadingDateTime.
        return "INSERT OR REPLACE INTO `ScheduleVersionDb` (`userScheduleId`,`downloadingDateTime`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ScheduleVersionDb entity) {
        statement.bindString(1, entity.getUserScheduleId());
        statement.bindLong(2, entity.getDownloadingDateTime());
      }
    };
  }

  @Override
  public void setVersion(final ScheduleVersionDb version) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleVersionDb.insert(version);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleVersionDb getVersion(final String userScheduleId) {
    final String _sql = "SELECT * FROM ScheduleVersionDb WHERE userScheduleId = ?";
    // Takes a pooled query with one argument slot; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userScheduleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so table column order does not matter.
      final int _cursorIndexOfUserScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "userScheduleId");
      final int _cursorIndexOfDownloadingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadingDateTime");
      final ScheduleVersionDb _result;
      // Only the first row is read; no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleVersionDb(_cursor.getString(_cursorIndexOfUserScheduleId), _cursor.getLong(_cursorIndexOfDownloadingDateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
