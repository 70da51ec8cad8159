package deadline;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

public final class DeadlineDao_Impl implements DeadlineDao {
  private final RoomDatabase __db;

  public DeadlineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }
}
