/*
 * Schema migration that drops the log event dropped-count and global state tables if present,
 * recreates both empty, and then runs the statement held in SchemaManager.c.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class LogEventTablesMigration implements SchemaManager.Migration {
  @Override
  public void upgrade(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
    db.execSQL("DROP TABLE IF EXISTS global_log_event_state");
    // Dropped events are counted per log source and reason, and the composite key allows one row
    // per pair.
    db.execSQL("CREATE TABLE log_event_dropped ("
            +
            "log_source VARCHAR(45) NOT NULL,"
            +
            "reason INTEGER NOT NULL,"
            +
            "events_dropped_count BIGINT NOT NULL,"
            +
            "PRIMARY KEY(log_source, reason))");

    // Global table holding the time of the last metrics upload.
    db.execSQL(
            "CREATE TABLE global_log_event_state ("
                    + "last_metrics_upload_ms BIGINT PRIMARY KEY)");

    db.execSQL(SchemaManager.c);
  }
}
