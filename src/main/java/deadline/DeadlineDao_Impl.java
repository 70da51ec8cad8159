/*
 * Carries out DeadlineDao against a RoomDatabase. The constructor prepares an insertion adapter
 * that binds a Deadline's eight fields, and a shared delete statement. Each query, insert and
 * delete method opens its own transaction. setDeadlines wraps the interface's delete-then-insert
 * in an outer transaction so that both commit together or not at all. Reads map each cursor row
 * back into a Deadline.
 */
package deadline;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualadex.mospolyhelper.domain.deadline.model.Deadline;

import java.util.ArrayList;
import java.util.List;

public final class DeadlineDao_Impl implements DeadlineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Deadline> __insertionAdapterOfDeadline;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeadlines;

  public DeadlineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeadline = new EntityInsertionAdapter<Deadline>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; for example,
        // id 0 gets the next free id, while id 5 is stored as 5. OR ABORT makes a duplicate id
        // fail the statement. The exception then skips setTransactionSuccessful, so the whole
        // batch rolls back.
        return "INSERT OR ABORT INTO `deadlines` (`id`,`name`,`description`,`completed`,`pinned`,`date`,`time`,`importance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Deadline entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // Description is the only field bound through a null check, so a null description is
        // stored as SQL NULL.
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        statement.bindLong(4, entity.getCompleted() ? 1 : 0);
        statement.bindLong(5, entity.getPinned() ? 1 : 0);
        statement.bindString(6, entity.getDate());
        statement.bindString(7, entity.getTime());
        statement.bindLong(8, entity.getImportance());
      }
    };
    this.__preparedStmtOfDeleteDeadlines = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM deadlines";
      }
    };
  }

  @Override
  public void insertDeadlines(final List<Deadline> deadlines) {
    // Throws if called inside a suspending Room transaction instead of blocking the thread on it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeadline.insert(deadlines);
      // If any row throws, this line is skipped and endTransaction rolls back, leaving the table
      // as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setDeadlines(final List<Deadline> deadlines) {
    // Transactions nest: the inner ones opened by delete and insert commit only when this outer
    // one is marked successful. A failed insert therefore also restores the deleted rows.
    __db.beginTransaction();
    try {
      DeadlineDao.super.setDeadlines(deadlines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeadlines() {
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared pool and is released in the outer finally, even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeadlines.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeadlines.release(_stmt);
    }
  }

  @Override
  public List<Deadline> getDeadlines() {
    final String _sql = "SELECT * FROM deadlines";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in finally, whether or not the mapping
    // below throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
      // Sized to the cursor's row count so the list does not grow while filling.
      final List<Deadline> _result = new ArrayList<Deadline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the constructor order: id, name, description, completed, pinned, date,
        // time, importance. A NULL description comes back as null, not as an empty string.
        _result.add(new Deadline(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.getInt(_cursorIndexOfCompleted) != 0, _cursor.getInt(_cursorIndexOfPinned) != 0,
            _cursor.getString(_cursorIndexOfDate), _cursor.getString(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfImportance)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
