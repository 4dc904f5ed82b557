/*
 * Keeps clock_table rows and Model_DigitalClock objects in step through Room's SQLite layer. The
 * constructor prepares three entity adapters and one shared delete statement, and each of the four
 * write methods runs one of them inside its own blocking transaction. Nine read methods wrap a
 * fixed SELECT in LiveData from the database's invalidation tracker, so their lists are rebuilt
 * whenever clock_table is written, while the widget read runs the full-table SELECT once and
 * returns a plain list. Every read maps the fifteen columns back onto a fresh Model_DigitalClock
 * by column name, turning stored 0/1 integers into booleans and SQL NULL into Java null. The
 * filtered reads split rows by the three tests d_isfromoriginal, d_iswallpaper and whether
 * d_emoji_image is NULL.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ClockDao over one RoomDatabase. Instances hold no row data, only the database handle
 * and the reusable statement builders, so one instance can serve every caller. The insert SQL,
 * both bind methods, the update SQL and the column-name lookups in every read all name the same
 * fifteen columns. Adding, dropping or renaming a column therefore means changing each of those
 * places together, or inserts bind the wrong placeholder and reads throw on a missing column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDao_Impl implements ClockDao {
    // Database that every statement and query runs against. The write methods open and close
    // transactions on it, and the LiveData reads register with its invalidation tracker so they
    // rerun after writes to clock_table.
    private final RoomDatabase __db;

    // Supplies the INSERT text and fills its fifteen placeholders from one model. Its bind sets
    // every placeholder on every call, so no value carries over from an earlier insert that reused
    // the compiled statement.
    private final EntityInsertionAdapter<Model_DigitalClock> __insertionAdapterOfModel_DigitalClock;

    // Deletes by primary key only. Every field of the passed model except its id is ignored, so a
    // model with stale or empty fields still removes the row whose id it carries.
    private final EntityDeletionOrUpdateAdapter<Model_DigitalClock> __deletionAdapterOfModel_DigitalClock;

    // Rewrites all fifteen columns of the row whose id equals the model's id. It never creates a
    // row, so it cannot stand in for an insert.
    private final EntityDeletionOrUpdateAdapter<Model_DigitalClock> __updateAdapterOfModel_DigitalClock;

    // Reusable DELETE keyed by a raw int id, so a caller can remove a row without first building
    // or loading a Model_DigitalClock.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSpeedDataByID;

    // Builds the SQL providers only. Each adapter and the shared statement compile their SQL when
    // first acquired, so this constructor runs no SQL against the database.
    public ClockDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs the INSERT text with a bind that maps each getter to a fixed
        // placeholder index.
        this.__insertionAdapterOfModel_DigitalClock = new EntityInsertionAdapter<Model_DigitalClock>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a clash on a unique or primary-key column throw and undo
                // only this statement. nullif(?, 0) turns an id of 0 into NULL, leaving the key to
                // SQLite's row-id assignment: a new model still holding id 0 gets the next free
                // key, while a model holding id 7 is stored as 7, or aborts if row 7 already
                // exists.
                return "INSERT OR ABORT INTO `clock_table` (`id`,`d_themeposition`,`d_bgcolor`,`d_textcolor`,`fontsyle`,`d_bgimage`,`d_bgimage_gallery`,`d_label`,`d_position`,`d_subposition`,`d_isfromoriginal`,`d_emoji_image`,`creationbitmap`,`d_dateformat`,`d_iswallpaper`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Model_DigitalClock value) {
                // Placeholder numbers follow the column list in the INSERT text: 1 is id, 5 is
                // fontsyle, 13 is creationbitmap and 15 is d_iswallpaper. Reordering that list
                // means renumbering every bind below it.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getD_themeposition());
                stmt.bindLong(3, value.getD_bgcolor());
                stmt.bindLong(4, value.getD_textcolor());
                // Each nullable text column gets bindNull rather than bindString(null), since the
                // Android statement rejects a null string argument. Reads turn the stored NULL
                // back into null, so a null field survives the round trip.
                if (value.getFontsyle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFontsyle());
                }
                if (value.getD_bgimage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getD_bgimage());
                }
                if (value.getD_bgimage_gallery() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getD_bgimage_gallery());
                }
                if (value.getD_label() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getD_label());
                }
                // d_position and d_subposition are int getters widened to long for bindLong; any
                // int fits, so nothing is lost.
                stmt.bindLong(9, value.getD_position());
                stmt.bindLong(10, value.getD_subposition());
                final int _tmp;
                // Booleans are stored as 1 for true and 0 for false. Reads treat any nonzero value
                // as true, so a stored 1 comes back true and 0 comes back false.
                _tmp = value.isD_isfromoriginal() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getD_emoji_image() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getD_emoji_image());
                }
                // creationbitmap is the one blob column: the byte array is bound as it stands, and
                // a null array becomes SQL NULL.
                if (value.getCreationbitmap() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.getCreationbitmap());
                }
                if (value.getD_dateformat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getD_dateformat());
                }
                final int _tmp_1;
                // d_iswallpaper uses the same 1/0 encoding. Because the filtered queries test it
                // with =0 and =1, a row written by this adapter always matches exactly one of
                // those two tests.
                _tmp_1 = value.getD_iswallpaper() ? 1 : 0;
                stmt.bindLong(15, _tmp_1);
            }
        };
        // The deletion adapter binds a single value, the model's id, into a DELETE keyed on that
        // column.
        this.__deletionAdapterOfModel_DigitalClock = new EntityDeletionOrUpdateAdapter<Model_DigitalClock>(__db) {
            @Override
            public String createQuery() {
                // The id is the only condition. A model whose id matches no row deletes nothing
                // and raises no error.
                return "DELETE FROM `clock_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Model_DigitalClock value) {
                // Only the id is bound. A freshly built model that still holds 0 removes nothing
                // unless a row was actually stored with id 0.
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter uses the insert's fifteen binds plus a sixteenth for the WHERE key.
        this.__updateAdapterOfModel_DigitalClock = new EntityDeletionOrUpdateAdapter<Model_DigitalClock>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT sets all fifteen columns, id included, on the row matched by the
                // WHERE clause. A constraint clash aborts this statement with an exception. When
                // no row has the id, nothing changes and nothing is inserted.
                return "UPDATE OR ABORT `clock_table` SET `id` = ?,`d_themeposition` = ?,`d_bgcolor` = ?,`d_textcolor` = ?,`fontsyle` = ?,`d_bgimage` = ?,`d_bgimage_gallery` = ?,`d_label` = ?,`d_position` = ?,`d_subposition` = ?,`d_isfromoriginal` = ?,`d_emoji_image` = ?,`creationbitmap` = ?,`d_dateformat` = ?,`d_iswallpaper` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Model_DigitalClock value) {
                // Binds 1 to 15 mirror the insertion bind one for one. A model read from any query
                // here and passed back unchanged therefore rewrites its row with the same values.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getD_themeposition());
                stmt.bindLong(3, value.getD_bgcolor());
                stmt.bindLong(4, value.getD_textcolor());
                // Same null handling as the insert: a null text field clears the stored value to
                // NULL instead of leaving the old text in place.
                if (value.getFontsyle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFontsyle());
                }
                if (value.getD_bgimage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getD_bgimage());
                }
                if (value.getD_bgimage_gallery() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getD_bgimage_gallery());
                }
                if (value.getD_label() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getD_label());
                }
                // Position fields are written as given; nothing here checks their range or keeps
                // them unique across rows.
                stmt.bindLong(9, value.getD_position());
                stmt.bindLong(10, value.getD_subposition());
                final int _tmp;
                // Same 1/0 boolean encoding as the insert, so updated rows still fall into exactly
                // one of the =0 / =1 filters.
                _tmp = value.isD_isfromoriginal() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getD_emoji_image() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getD_emoji_image());
                }
                // A null creationbitmap on the model clears the stored blob, so callers that only
                // change other fields must carry the existing bytes over to keep them.
                if (value.getCreationbitmap() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.getCreationbitmap());
                }
                if (value.getD_dateformat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getD_dateformat());
                }
                final int _tmp_1;
                _tmp_1 = value.getD_iswallpaper() ? 1 : 0;
                stmt.bindLong(15, _tmp_1);
                // Placeholder 16 is the WHERE key and reads the same getId() as placeholder 1. SET
                // id = ? therefore writes the key back to the value it already has, and the row
                // keeps its key.
                stmt.bindLong(16, value.getId());
            }
        };
        // The shared statement deletes rows by a raw id and is compiled once, then reused across
        // calls.
        this.__preparedStmtOfDeleteSpeedDataByID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder for the id. Because the compiled statement is shared, every use
                // must acquire it, bind, run and then release it, as deleteSpeedDataByID does.
                final String _query = "DELETE FROM clock_table WHERE id= ?";
                return _query;
            }
        };
    }

    // Inserts one model synchronously in its own transaction. If the insert throws, for example on
    // a key clash under OR ABORT, the success mark is skipped, the transaction rolls back and the
    // exception reaches the caller. The key SQLite assigns is neither returned nor written into
    // the model, so a model inserted with id 0 still reports 0 afterwards.
    @Override
    public void insertSpeedData(final Model_DigitalClock internetSpeed) {
        // Throws if the calling thread is inside a suspending transaction. Every blocking write
        // and the widget read here make this check before touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfModel_DigitalClock.insert(internetSpeed);
            // Only this mark makes endTransaction commit. Any exception thrown by the insert jumps
            // past it to the finally block.
            __db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always closed, committed or rolled back, even when
            // the insert throws.
            __db.endTransaction();
        }
    }

    // Deletes the row keyed by note's id inside one transaction. A missing row is not an error,
    // and the caller gets no count back.
    @Override
    public void deleteSpeedData(final Model_DigitalClock note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds note's id, runs the DELETE and returns the count of affected rows; that
            // count is dropped here.
            __deletionAdapterOfModel_DigitalClock.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites the stored row that has note's id with every field of note, in its own
    // transaction. When no row has that id, the call completes with nothing changed.
    @Override
    public void updateSpeedData(final Model_DigitalClock note) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the sixteen-placeholder UPDATE once. On a constraint clash it throws
            // before the success mark, so the row keeps its old values.
            __updateAdapterOfModel_DigitalClock.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by id without a model object. Unlike the adapter-based writes, it acquires the
    // shared statement itself and must hand it back.
    @Override
    public void deleteSpeedDataByID(final int id) {
        __db.assertNotSuspendingTransaction();
        // acquire gives out the single cached compiled statement when no other caller holds it,
        // and otherwise compiles a fresh one. The release in finally returns whichever one was
        // handed out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpeedDataByID.acquire();
        // Binding only sets the parameter value, so it is safe to do before the transaction opens.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // Removes the rows whose id equals the argument. An unknown id removes nothing and is
            // not reported, because the returned count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, in finally, so the shared statement is returned on
            // both success and failure. Leaving it unreleased would keep it marked busy, and every
            // later call would compile a new statement instead of reusing it.
            __preparedStmtOfDeleteSpeedDataByID.release(_stmt);
        }
    }

    // Returns every stored row as LiveData. The list is first computed when the LiveData gains an
    // active observer and is recomputed after each write to clock_table.
    @Override
    public LiveData<List<Model_DigitalClock>> getAllClockData() {
        // No WHERE and no ORDER BY, so the order of rows is whatever SQLite's plan yields and the
        // SQL does not fix it.
        final String _sql = "SELECT * FROM clock_table";
        // Acquired from Room's query pool with 0 arguments, since the SQL has no placeholders. The
        // Callable below keeps this object for as long as the LiveData lives.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createLiveData watches the one named table. While the LiveData is observed, any write to
        // clock_table, including each write method in this class, makes it run call() again on a
        // background executor and post the new list. The false argument means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Runs on every recompute, not once. maybeCopy is false so the cursor is used
                // directly, and no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, not once per row. A
                    // missing column throws IllegalArgumentException before any row is read, so
                    // every read fails if a column name here stops matching the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Presized to the cursor's row count. With no rows the observer receives an
                    // empty list, never null.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    // Each row becomes a new Model_DigitalClock filled through setters, so every
                    // run builds fresh objects and none is shared with an earlier emission.
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        // id is read with getInt to match the int setter the model exposes; bind
                        // wrote it through bindLong from the same int getter.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        // isNull is checked before getString so a NULL cell gives the model null,
                        // matching how the binds store a null field.
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        // Any nonzero stored value reads as true. A row holding 2 would still come
                        // back true, while the filtered queries test =1 and would leave that row
                        // out.
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            // The blob is read whole into a byte array; a NULL cell gives null,
                            // matching how the binds store a missing bitmap.
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        // Decoded with the same nonzero rule as d_isfromoriginal, so both flags
                        // come back as plain booleans.
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    // Returned list is what the LiveData posts to its observers on the next
                    // emission.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a getter
                    // throws partway through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this Callable is finalized, because each
                // recompute runs the same query object again.
                _statement.release();
            }
        });
    }

    // LiveData of rows that are original, not wallpaper and have no emoji image, ordered by
    // d_themeposition.
    @Override
    public LiveData<List<Model_DigitalClock>> getOriginalClockData() {
        // All three tests must hold. With rows A(1,0,NULL,pos 3), B(1,0,NULL,pos 1), C(1,0,'x',pos
        // 2) and D(0,0,NULL,pos 0), given as (d_isfromoriginal, d_iswallpaper, d_emoji_image,
        // d_themeposition), this returns B then A. C goes to getOriginalEmojiData and D to
        // getEditedCreationClockData. Rows that tie on d_themeposition come back in an order the
        // SQL does not fix.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=1 AND d_iswallpaper=0 AND d_emoji_image IS NULL ORDER BY d_themeposition ASC";
        // Each call to this method acquires its own pooled query and returns a new LiveData, so
        // two callers observe separate instances that each rerun the SELECT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches the whole clock_table, not just the matching rows, so a write that touches only
        // rows outside this filter still triggers a rerun and a fresh, possibly identical, list.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Runs against the current table contents on each invalidation, so the list
                // reflects all writes committed before the rerun.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The lookups are repeated per method, so each read fails on its own with
                    // IllegalArgumentException if a column name stops matching.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Capacity equals the filtered row count. When no original clock rows exist
                    // the observer receives an empty list.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        // Within this query every row read has d_isfromoriginal=1, so this always
                        // yields true here; the decode is kept so the model stays complete.
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        // The WHERE clause already excludes non-NULL emoji images, so this branch
                        // always sets null for rows from this query.
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        // Rows here were matched with d_iswallpaper=0, so the flag decodes to
                        // false for every item in this list.
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed per run while the pooled query stays held for the next
                    // one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same pattern as getAllClockData: the query object lives as long as this Callable
                // and is returned to the pool only when it is finalized.
                _statement.release();
            }
        });
    }

    // LiveData of original, non-wallpaper rows that do have an emoji image, ordered by
    // d_themeposition.
    @Override
    public LiveData<List<Model_DigitalClock>> getOriginalEmojiData() {
        // Differs from getOriginalClockData only in IS NOT NULL. With rows C(1,0,'x',pos 2) and
        // E(1,0,'y',pos 0), it returns E then C. A row counts as soon as d_emoji_image holds any
        // non-NULL value, whatever that value is.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=1 AND d_iswallpaper=0 AND d_emoji_image IS NOT NULL ORDER BY d_themeposition ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any change to clock_table reruns this query, including writes that only affect non-emoji
        // rows.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Each rerun builds a new cursor over the current matching rows; nothing from an
                // earlier run is reused except the pooled query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Empty list, not null, when no original emoji rows exist.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            // getString always runs here because the WHERE clause excludes NULL
                            // emoji images, so every item in this list carries a non-null emoji
                            // string.
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        // Always false for rows from this query, since the SQL requires
                        // d_iswallpaper=0.
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Freed per run so many reruns do not hold open cursors.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released once, when the Callable is finalized, since every rerun needs the query
                // object again.
                _statement.release();
            }
        });
    }

    // LiveData of original rows marked as wallpaper with no emoji image, ordered by
    // d_themeposition.
    @Override
    public LiveData<List<Model_DigitalClock>> getOriginalClockDatawall() {
        // Mirrors getOriginalClockData with d_iswallpaper=1. For rows F(1,1,NULL,pos 5) and
        // G(1,1,NULL,pos 2) it returns G then F. A row with the same values but d_iswallpaper 0
        // appears only in getOriginalClockData, never here.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=1 AND d_iswallpaper=1 AND d_emoji_image IS NULL ORDER BY d_themeposition ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData is rebuilt on every write to clock_table, so toggling a row's wallpaper
        // flag through updateSpeedData moves it between this list and getOriginalClockData on the
        // next emission.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Runs the SELECT fresh each time the tracker reports the table changed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // No matching rows gives an empty list.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        // Always true here, because the query keeps only rows whose stored flag is
                        // exactly 1.
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every exit from the mapping, normal or thrown.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the Callable is finalized, the same way as the other LiveData
                // reads.
                _statement.release();
            }
        });
    }

    // LiveData of original wallpaper rows that have an emoji image, ordered by d_themeposition.
    @Override
    public LiveData<List<Model_DigitalClock>> getOriginalEmojiDatawall() {
        // The fourth original combination: d_isfromoriginal=1, d_iswallpaper=1, d_emoji_image set.
        // Together with the three queries above, it takes each original row whose flags are stored
        // as exactly 0 or 1 into just one list.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=1 AND d_iswallpaper=1 AND d_emoji_image IS NOT NULL ORDER BY d_themeposition ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Recomputed after any write to clock_table, like the other LiveData reads.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Cursor built per run against the current state of the table.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Presized to the match count; empty when there are no such rows.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            // Non-null for every row here, given the IS NOT NULL condition.
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        // True for every row here, given the d_iswallpaper=1 condition.
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Pooled query returned when this Callable is finalized.
                _statement.release();
            }
        });
    }

    // LiveData of non-original, non-wallpaper rows without an emoji image.
    @Override
    public LiveData<List<Model_DigitalClock>> getEditedCreationClockData() {
        // Unlike the original-row queries there is no ORDER BY, so the list order is not fixed by
        // the SQL. A caller that needs a stable order must sort the list itself. The tests appear
        // in a different order from the original-row queries, but the meaning of AND does not
        // depend on order.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=0 AND d_emoji_image IS NULL AND d_iswallpaper=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches clock_table, so inserting a new non-original row with insertSpeedData makes it
        // appear here on the next emission.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Each rerun reads the table as it is at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Empty list when the user-made set is empty.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        // Always false here, since the SQL requires d_isfromoriginal=0.
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed in finally, as in every read.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Pooled query released on finalization, not after each run.
                _statement.release();
            }
        });
    }

    // LiveData of non-original, non-wallpaper rows that have an emoji image.
    @Override
    public LiveData<List<Model_DigitalClock>> getEditedCreationEmojiClockData() {
        // Emoji counterpart of getEditedCreationClockData. A row (0,0,'x') lands here, while
        // (0,0,NULL) lands there. There is no ORDER BY here either.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=0 AND d_emoji_image IS NOT NULL AND d_iswallpaper=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rerun after any write to clock_table.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Fresh cursor per rerun.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Empty list when no such rows exist.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            // Always reached for rows of this query, since NULL emoji images are
                            // excluded.
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path out of the mapping.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Query object returned to the pool only on finalization.
                _statement.release();
            }
        });
    }

    // LiveData of non-original wallpaper rows without an emoji image.
    @Override
    public LiveData<List<Model_DigitalClock>> getEditedCreationClockData_wall() {
        // Wallpaper counterpart of getEditedCreationClockData: (0,1,NULL) lands here and
        // (0,0,NULL) lands there. Results are unordered by the SQL.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=0 AND d_emoji_image IS NULL AND d_iswallpaper=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rerun after any write to clock_table.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Fresh cursor per rerun over the current rows.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Empty list when no such rows exist.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        // Always true here, since the SQL requires d_iswallpaper=1.
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed in finally.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Pooled query released on finalization.
                _statement.release();
            }
        });
    }

    // LiveData of non-original wallpaper rows that have an emoji image.
    @Override
    public LiveData<List<Model_DigitalClock>> getEditedCreationEmojiClockData_wall() {
        // The last of the eight filter combinations: (0,1,non-NULL). Across all eight filtered
        // queries, every row whose two flags are stored as 0 or 1, as the binds in this class
        // always write them, appears in exactly one list. There is no ORDER BY here.
        final String _sql = "SELECT * FROM clock_table WHERE d_isfromoriginal=0 AND d_emoji_image IS NOT NULL AND d_iswallpaper=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rerun after any write to clock_table.
        return __db.getInvalidationTracker().createLiveData(new String[] {"clock_table"}, false, new Callable<List<Model_DigitalClock>>() {
            @Override
            public List<Model_DigitalClock> call() throws Exception {
                // Fresh cursor per rerun.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
                    final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
                    final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
                    final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
                    final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
                    final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
                    final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
                    final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
                    final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
                    final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
                    final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
                    final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
                    final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
                    final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
                    // Empty list when no such rows exist.
                    final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Model_DigitalClock _item;
                        _item = new Model_DigitalClock();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpD_themeposition;
                        _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                        _item.setD_themeposition(_tmpD_themeposition);
                        final int _tmpD_bgcolor;
                        _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                        _item.setD_bgcolor(_tmpD_bgcolor);
                        final int _tmpD_textcolor;
                        _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                        _item.setD_textcolor(_tmpD_textcolor);
                        final String _tmpFontsyle;
                        if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                            _tmpFontsyle = null;
                        } else {
                            _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                        }
                        _item.setFontsyle(_tmpFontsyle);
                        final String _tmpD_bgimage;
                        if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                            _tmpD_bgimage = null;
                        } else {
                            _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                        }
                        _item.setD_bgimage(_tmpD_bgimage);
                        final String _tmpD_bgimage_gallery;
                        if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                            _tmpD_bgimage_gallery = null;
                        } else {
                            _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                        }
                        _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                        final String _tmpD_label;
                        if (_cursor.isNull(_cursorIndexOfDLabel)) {
                            _tmpD_label = null;
                        } else {
                            _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                        }
                        _item.setD_label(_tmpD_label);
                        final int _tmpD_position;
                        _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                        _item.setD_position(_tmpD_position);
                        final int _tmpD_subposition;
                        _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                        _item.setD_subposition(_tmpD_subposition);
                        final boolean _tmpD_isfromoriginal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                        _tmpD_isfromoriginal = _tmp != 0;
                        _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                        final String _tmpD_emoji_image;
                        if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                            _tmpD_emoji_image = null;
                        } else {
                            // Non-null for every row here, given IS NOT NULL.
                            _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                        }
                        _item.setD_emoji_image(_tmpD_emoji_image);
                        final byte[] _tmpCreationbitmap;
                        if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                            _tmpCreationbitmap = null;
                        } else {
                            _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                        }
                        _item.setCreationbitmap(_tmpCreationbitmap);
                        final String _tmpD_dateformat;
                        if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                            _tmpD_dateformat = null;
                        } else {
                            _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                        }
                        _item.setD_dateformat(_tmpD_dateformat);
                        final boolean _tmpD_iswallpaper;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                        _tmpD_iswallpaper = _tmp_1 != 0;
                        _item.setD_iswallpaper(_tmpD_iswallpaper);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed on every exit.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Pooled query released on finalization.
                _statement.release();
            }
        });
    }

    // Reads every row once, synchronously, on the calling thread, and returns a plain list with no
    // LiveData and no later updates. A caller that needs fresh data must call it again after
    // writes.
    @Override
    public List<Model_DigitalClock> getAllClockDataForWidget() {
        // Same SQL as getAllClockData, so both return the same rows. Neither fixes their order.
        final String _sql = "SELECT * FROM clock_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before querying, as in the blocking writes, so this read cannot run while the
        // thread is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Runs immediately, once, with no transaction and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing column throws here before any row is read. The finally block still closes
            // the cursor and releases the query.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDThemeposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_themeposition");
            final int _cursorIndexOfDBgcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgcolor");
            final int _cursorIndexOfDTextcolor = CursorUtil.getColumnIndexOrThrow(_cursor, "d_textcolor");
            final int _cursorIndexOfFontsyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsyle");
            final int _cursorIndexOfDBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage");
            final int _cursorIndexOfDBgimageGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "d_bgimage_gallery");
            final int _cursorIndexOfDLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "d_label");
            final int _cursorIndexOfDPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_position");
            final int _cursorIndexOfDSubposition = CursorUtil.getColumnIndexOrThrow(_cursor, "d_subposition");
            final int _cursorIndexOfDIsfromoriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "d_isfromoriginal");
            final int _cursorIndexOfDEmojiImage = CursorUtil.getColumnIndexOrThrow(_cursor, "d_emoji_image");
            final int _cursorIndexOfCreationbitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "creationbitmap");
            final int _cursorIndexOfDDateformat = CursorUtil.getColumnIndexOrThrow(_cursor, "d_dateformat");
            final int _cursorIndexOfDIswallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "d_iswallpaper");
            // Presized to the row count. An empty table gives an empty list, not null.
            final List<Model_DigitalClock> _result = new ArrayList<Model_DigitalClock>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Model_DigitalClock _item;
                _item = new Model_DigitalClock();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpD_themeposition;
                _tmpD_themeposition = _cursor.getInt(_cursorIndexOfDThemeposition);
                _item.setD_themeposition(_tmpD_themeposition);
                final int _tmpD_bgcolor;
                _tmpD_bgcolor = _cursor.getInt(_cursorIndexOfDBgcolor);
                _item.setD_bgcolor(_tmpD_bgcolor);
                final int _tmpD_textcolor;
                _tmpD_textcolor = _cursor.getInt(_cursorIndexOfDTextcolor);
                _item.setD_textcolor(_tmpD_textcolor);
                final String _tmpFontsyle;
                if (_cursor.isNull(_cursorIndexOfFontsyle)) {
                    _tmpFontsyle = null;
                } else {
                    _tmpFontsyle = _cursor.getString(_cursorIndexOfFontsyle);
                }
                _item.setFontsyle(_tmpFontsyle);
                final String _tmpD_bgimage;
                if (_cursor.isNull(_cursorIndexOfDBgimage)) {
                    _tmpD_bgimage = null;
                } else {
                    _tmpD_bgimage = _cursor.getString(_cursorIndexOfDBgimage);
                }
                _item.setD_bgimage(_tmpD_bgimage);
                final String _tmpD_bgimage_gallery;
                if (_cursor.isNull(_cursorIndexOfDBgimageGallery)) {
                    _tmpD_bgimage_gallery = null;
                } else {
                    _tmpD_bgimage_gallery = _cursor.getString(_cursorIndexOfDBgimageGallery);
                }
                _item.setD_bgimage_gallery(_tmpD_bgimage_gallery);
                final String _tmpD_label;
                if (_cursor.isNull(_cursorIndexOfDLabel)) {
                    _tmpD_label = null;
                } else {
                    _tmpD_label = _cursor.getString(_cursorIndexOfDLabel);
                }
                _item.setD_label(_tmpD_label);
                final int _tmpD_position;
                _tmpD_position = _cursor.getInt(_cursorIndexOfDPosition);
                _item.setD_position(_tmpD_position);
                final int _tmpD_subposition;
                _tmpD_subposition = _cursor.getInt(_cursorIndexOfDSubposition);
                _item.setD_subposition(_tmpD_subposition);
                final boolean _tmpD_isfromoriginal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDIsfromoriginal);
                // Any nonzero stored value reads as true, the same rule the LiveData reads use.
                _tmpD_isfromoriginal = _tmp != 0;
                _item.setD_isfromoriginal(_tmpD_isfromoriginal);
                final String _tmpD_emoji_image;
                if (_cursor.isNull(_cursorIndexOfDEmojiImage)) {
                    _tmpD_emoji_image = null;
                } else {
                    _tmpD_emoji_image = _cursor.getString(_cursorIndexOfDEmojiImage);
                }
                _item.setD_emoji_image(_tmpD_emoji_image);
                final byte[] _tmpCreationbitmap;
                if (_cursor.isNull(_cursorIndexOfCreationbitmap)) {
                    _tmpCreationbitmap = null;
                } else {
                    _tmpCreationbitmap = _cursor.getBlob(_cursorIndexOfCreationbitmap);
                }
                _item.setCreationbitmap(_tmpCreationbitmap);
                final String _tmpD_dateformat;
                if (_cursor.isNull(_cursorIndexOfDDateformat)) {
                    _tmpD_dateformat = null;
                } else {
                    _tmpD_dateformat = _cursor.getString(_cursorIndexOfDDateformat);
                }
                _item.setD_dateformat(_tmpD_dateformat);
                final boolean _tmpD_iswallpaper;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDIswallpaper);
                _tmpD_iswallpaper = _tmp_1 != 0;
                _item.setD_iswallpaper(_tmpD_iswallpaper);
                // Each row adds a new object, so the returned list is owned by the caller and is
                // not touched by later writes.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so the cursor is freed even if a lookup throws.
            _cursor.close();
            // The pooled query is released right away because it is used for this single call
            // only, unlike the LiveData reads, which keep theirs for reruns.
            _statement.release();
        }
    }

    // Returns an empty list because every column here maps directly through int, String, byte[] or
    // a 0/1 integer for booleans, so no type converter is involved in any read or write.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
