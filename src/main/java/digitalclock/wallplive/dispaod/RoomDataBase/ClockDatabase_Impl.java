/*
 * Concrete Room database behind ClockDatabase: it creates, checks and clears clock_table and
 * supplies one ClockDao_Impl. createOpenHelper installs a RoomOpenHelper delegate whose callbacks
 * build the schema, drop it on destructive migration, record the open database and compare the
 * on-disk table with the expected columns. The identity hash passed with the delegate matches the
 * one stored in room_master_table, which lets Room tell whether the schema changed.
 * createInvalidationTracker names clock_table as the watched table, so the DAO's LiveData queries
 * re-run after writes.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDatabase_Impl extends ClockDatabase {
  // Volatile, so the unlocked first read in internetSpeedDao sees a fully built DAO that another
  // thread published.
  private volatile ClockDao _clockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and matches the version on the @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list, its types and its NOT NULL flags must agree with the Column entries in
        // onValidateSchema, or the check there fails on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `d_themeposition` INTEGER NOT NULL, `d_bgcolor` INTEGER NOT NULL, `d_textcolor` INTEGER NOT NULL, `fontsyle` TEXT, `d_bgimage` TEXT, `d_bgimage_gallery` TEXT, `d_label` TEXT, `d_position` INTEGER NOT NULL, `d_subposition` INTEGER NOT NULL, `d_isfromoriginal` INTEGER NOT NULL, `d_emoji_image` TEXT, `creationbitmap` BLOB, `d_dateformat` TEXT, `d_iswallpaper` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that Room reads back on later opens and compares with the first
        // hash string passed below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b7ae4907784a3a150c10fb571fbcbc1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the registered callbacks are told, so they see the data
        // already gone.
        _db.execSQL("DROP TABLE IF EXISTS `clock_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database and starts the invalidation tracker before user callbacks run, so
        // those callbacks can already query and trigger invalidation.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers ahead of a migration. clock_table has no
        // full-text tables, so there is nothing for it to find here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 15 equals the column count. Each Column takes name, SQL type, not-null flag,
        // primary-key position (1 only for id, 0 otherwise) and default value (none here).
        final HashMap<String, TableInfo.Column> _columnsClockTable = new HashMap<String, TableInfo.Column>(15);
        _columnsClockTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_themeposition", new TableInfo.Column("d_themeposition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_bgcolor", new TableInfo.Column("d_bgcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_textcolor", new TableInfo.Column("d_textcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("fontsyle", new TableInfo.Column("fontsyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_bgimage", new TableInfo.Column("d_bgimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_bgimage_gallery", new TableInfo.Column("d_bgimage_gallery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_label", new TableInfo.Column("d_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_position", new TableInfo.Column("d_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_subposition", new TableInfo.Column("d_subposition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_isfromoriginal", new TableInfo.Column("d_isfromoriginal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_emoji_image", new TableInfo.Column("d_emoji_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("creationbitmap", new TableInfo.Column("creationbitmap", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_dateformat", new TableInfo.Column("d_dateformat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockTable.put("d_iswallpaper", new TableInfo.Column("d_iswallpaper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockTable = new TableInfo("clock_table", _columnsClockTable, _foreignKeysClockTable, _indicesClockTable);
        final TableInfo _existingClockTable = TableInfo.read(_db, "clock_table");
        // Any difference in columns, foreign keys or indices fails validation. The message carries
        // both the expected and the found table, and Room refuses to open the database.
        if (!_infoClockTable.equals(_existingClockTable)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_table(digitalclock.wallplive.dispaod.Models.Model_DigitalClock).\n"
                  + " Expected:\n" + _infoClockTable + "\n"
                  + " Found:\n" + _existingClockTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b7ae4907784a3a150c10fb571fbcbc1", "f5d39b6996d482aa01d95ac7f1a0a21e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper comes from the factory in the configuration, so whoever builds the
    // database chooses the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only clock_table is watched. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clock_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. The finally block ends it even when the delete throws,
      // then checkpoints the write-ahead log.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `clock_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation needs, so Room can check they
    // were supplied.
    _typeConvertersMap.put(ClockDao.class, ClockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ClockDao internetSpeedDao() {
    // Double-checked locking. The fast path avoids the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_clockDao != null) {
      return _clockDao;
    } else {
      synchronized(this) {
        if(_clockDao == null) {
          _clockDao = new ClockDao_Impl(this);
        }
        return _clockDao;
      }
    }
  }
}
