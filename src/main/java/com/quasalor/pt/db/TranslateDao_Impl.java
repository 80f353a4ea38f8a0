/*
 * Stores TranslateBean records in the `TranslateBean` SQLite table through Room and reads them
 * back, as the implementation of TranslateDao. The constructor builds four reusable statements
 * against one database: an insert-or-replace, a delete by id, an update by id and a delete of
 * every row. The write methods run as suspending calls through CoroutinesRoom.execute, each inside
 * its own transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction. The read methods rebuild each bean column by column from a cursor, turning SQL
 * NULL into null strings and integer flags into booleans. Each bind method must fill its
 * placeholders in the order the matching SQL text lists its columns.
 */
package com.quasalor.pt.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasalor.pt.bean.TranslateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateDao_Impl implements TranslateDao {
  // Database that every adapter, statement, query and transaction in this class runs against; each
  // adapter is created with it in the constructor.
  private final RoomDatabase __db;

  // Writes a whole bean; with INSERT OR REPLACE, a row that clashes on a uniqueness constraint is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<TranslateBean> __insertionAdapterOfTranslateBean;

  // Removes rows by matching `id` only; the other fields of the bean passed in play no part.
  private final EntityDeletionOrUpdateAdapter<TranslateBean> __deletionAdapterOfTranslateBean;

  // Rewrites every column of the row whose `id` equals the bean's id, including `id` itself.
  private final EntityDeletionOrUpdateAdapter<TranslateBean> __updateAdapterOfTranslateBean;

  // Statement that empties the table; it is acquired and released on each deleteAll call rather
  // than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TranslateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateBean = new EntityInsertionAdapter<TranslateBean>(__db) {
      @Override
      protected String createQuery() {
        // Twelve placeholders; position 1 is `fromText` and position 12 is `isFree`, and bind
        // below must fill them in exactly this order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `TranslateBean` (`fromText`,`toText`,`type`,`fromLanguage`,`toLanguage`,`showIcon`,`showSpeech`,`timestamp`,`id`,`speechLanguage`,`isCustom`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        // Each nullable string field binds SQL NULL explicitly, since bindString is given only
        // non-null values here.
        if (value.getFromText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFromText());
        }
        if (value.getToText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToText());
        }
        // The int type field and, further down, the long timestamp are bound directly with no null
        // check because they are primitives.
        stmt.bindLong(3, value.getType());
        if (value.getFromLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromLanguage());
        }
        if (value.getToLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToLanguage());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.getShowIcon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowSpeech() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getTimestamp());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        if (value.getSpeechLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpeechLanguage());
        }
        final int _tmp_2;
        _tmp_2 = value.isCustom() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFree() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__deletionAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
      @Override
      protected String createQuery() {
        // In SQL, `id = NULL` is never true, so a bean whose id is null binds NULL here and
        // deletes no row.
        return "DELETE FROM `TranslateBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen placeholders: positions 1 to 12 are the SET values in the same order as the
        // insert, and position 13 is the WHERE key; OR ABORT makes a constraint violation stop the
        // statement with an error rather than replacing a row.
        return "UPDATE OR ABORT `TranslateBean` SET `fromText` = ?,`toText` = ?,`type` = ?,`fromLanguage` = ?,`toLanguage` = ?,`showIcon` = ?,`showSpeech` = ?,`timestamp` = ?,`id` = ?,`speechLanguage` = ?,`isCustom` = ?,`isFree` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        if (value.getFromText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFromText());
        }
        if (value.getToText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToText());
        }
        stmt.bindLong(3, value.getType());
        if (value.getFromLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromLanguage());
        }
        if (value.getToLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToLanguage());
        }
        final int _tmp;
        _tmp = value.getShowIcon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowSpeech() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getTimestamp());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        if (value.getSpeechLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpeechLanguage());
        }
        final int _tmp_2;
        _tmp_2 = value.isCustom() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFree() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // Position 13 selects the row by the bean's own id, so a bean changes only the stored row
        // whose id already equals it; because position 9 sets the same value, the id stays as it
        // was.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM TranslateBean";
        return _query;
      }
    };
  }

  // Suspends until the row is written; the true argument runs the work as a transaction on Room's
  // executor, and the result is the row id that insertAndReturnId returns.
  @Override
  public Object insert(final TranslateBean info, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert happens between begin and end; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTranslateBean.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete statement once for each bean in the array, all inside one
  // transaction, so either every deletion commits or none does; an empty array commits with no
  // change.
  @Override
  public Object delete(final TranslateBean[] info, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTranslateBean.handleMultiple(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were changed: handleMultiple adds up the change count of each per-bean
  // update, so three beans of which two match stored ids give 2.
  @Override
  public Object update(final TranslateBean[] info, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total starts at 0 and gets a single addition, so it equals the count from this one
          // handleMultiple call.
          _total += __updateAdapterOfTranslateBean.handleMultiple(info);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the table is empty; the statement is taken before the transaction and given
  // back in the outer finally, so it returns to the shared slot even if the delete or the commit
  // throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but this method ignores it
            // and returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every row with no ORDER BY, so row order is whatever SQLite returns; it runs
  // on the calling thread.
  @Override
  public List<TranslateBean> getAll() {
    final String _sql = "SELECT * FROM TranslateBean";
    // Zero bind arguments; the pooled query object is released in the finally below once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read while a suspending Room transaction is in
    // progress, which would use the database outside that transaction's coroutine.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their position in SELECT * does not matter; a missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
      final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
      final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
      final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
      final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslateBean _item;
        final String _tmpFromText;
        // Each string column is checked with isNull first so SQL NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfFromText)) {
          _tmpFromText = null;
        } else {
          _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
        }
        final String _tmpToText;
        if (_cursor.isNull(_cursorIndexOfToText)) {
          _tmpToText = null;
        } else {
          _tmpToText = _cursor.getString(_cursorIndexOfToText);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpFromLanguage;
        if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
          _tmpFromLanguage = null;
        } else {
          _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
        }
        final String _tmpToLanguage;
        if (_cursor.isNull(_cursorIndexOfToLanguage)) {
          _tmpToLanguage = null;
        } else {
          _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
        }
        final boolean _tmpShowIcon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
        // Any nonzero stored value reads as true; for example 1 gives true and 0 gives false.
        _tmpShowIcon = _tmp != 0;
        final boolean _tmpShowSpeech;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
        _tmpShowSpeech = _tmp_1 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSpeechLanguage;
        if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
          _tmpSpeechLanguage = null;
        } else {
          _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
        }
        final boolean _tmpIsCustom;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp_2 != 0;
        final boolean _tmpIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_3 != 0;
        // The arguments follow the TranslateBean constructor's parameter order, which matches the
        // column order the insert uses.
        _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns both resources even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every row, sorted by timestamp ascending, so the oldest stored timestamp
  // comes first.
  @Override
  public Object getAll(final Continuation<? super List<TranslateBean>> $completion) {
    final String _sql = "SELECT * FROM TranslateBean ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the running query; false runs it as
    // a plain read with no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateBean>>() {
      @Override
      public List<TranslateBean> call() throws Exception {
        // The query and row mapping match the blocking getAll; only the ORDER BY and the way the
        // call is run differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
          final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
          final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          // An empty table resolves to an empty list.
          final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranslateBean _item;
            final String _tmpFromText;
            if (_cursor.isNull(_cursorIndexOfFromText)) {
              _tmpFromText = null;
            } else {
              _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
            }
            final String _tmpToText;
            if (_cursor.isNull(_cursorIndexOfToText)) {
              _tmpToText = null;
            } else {
              _tmpToText = _cursor.getString(_cursorIndexOfToText);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFromLanguage;
            if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
              _tmpFromLanguage = null;
            } else {
              _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            }
            final String _tmpToLanguage;
            if (_cursor.isNull(_cursorIndexOfToLanguage)) {
              _tmpToLanguage = null;
            } else {
              _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            }
            final boolean _tmpShowIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
            _tmpShowIcon = _tmp != 0;
            final boolean _tmpShowSpeech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
            _tmpShowSpeech = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSpeechLanguage;
            if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
              _tmpSpeechLanguage = null;
            } else {
              _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
            }
            final boolean _tmpIsCustom;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_2 != 0;
            final boolean _tmpIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_3 != 0;
            _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one bean by id; the argument is bound on the caller's thread before the
  // query is sent to Room's executor.
  @Override
  public Object getById(final String id, Continuation<? super TranslateBean> $completion) {
    final String _sql = "SELECT * FROM TranslateBean WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and since `id=NULL` is never true the lookup finds no row and
    // resolves to null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslateBean>() {
      @Override
      public TranslateBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFromText = CursorUtil.getColumnIndexOrThrow(_cursor, "fromText");
          final int _cursorIndexOfToText = CursorUtil.getColumnIndexOrThrow(_cursor, "toText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
          final int _cursorIndexOfShowSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "showSpeech");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeechLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLanguage");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final TranslateBean _result;
          // Only the first row is read; if no row matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpFromText;
            if (_cursor.isNull(_cursorIndexOfFromText)) {
              _tmpFromText = null;
            } else {
              _tmpFromText = _cursor.getString(_cursorIndexOfFromText);
            }
            final String _tmpToText;
            if (_cursor.isNull(_cursorIndexOfToText)) {
              _tmpToText = null;
            } else {
              _tmpToText = _cursor.getString(_cursorIndexOfToText);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFromLanguage;
            if (_cursor.isNull(_cursorIndexOfFromLanguage)) {
              _tmpFromLanguage = null;
            } else {
              _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            }
            final String _tmpToLanguage;
            if (_cursor.isNull(_cursorIndexOfToLanguage)) {
              _tmpToLanguage = null;
            } else {
              _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            }
            final boolean _tmpShowIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowIcon);
            _tmpShowIcon = _tmp != 0;
            final boolean _tmpShowSpeech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
            _tmpShowSpeech = _tmp_1 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSpeechLanguage;
            if (_cursor.isNull(_cursorIndexOfSpeechLanguage)) {
              _tmpSpeechLanguage = null;
            } else {
              _tmpSpeechLanguage = _cursor.getString(_cursorIndexOfSpeechLanguage);
            }
            final boolean _tmpIsCustom;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_2 != 0;
            final boolean _tmpIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_3 != 0;
            _result = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed whether a row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are listed because every column maps to a string, int, long or boolean that
  // SQLite stores directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
