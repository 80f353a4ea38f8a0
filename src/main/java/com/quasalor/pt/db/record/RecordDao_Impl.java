/*
 * Stores, changes and reads translation records kept as rows of one table, mapping each
 * TranslateBean to twelve columns and back. Three statement adapters and one shared delete
 * statement are built once in the constructor and reused by every write call. Each write is a
 * suspend call that Room runs inside a transaction, so a failure rolls back the whole batch. Reads
 * use pooled queries that find columns by name and rebuild beans field by field, with booleans
 * kept as 0 or 1 and nullable text kept as SQL NULL.
 */
package com.quasalor.pt.db.record;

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

/**
 * Implements RecordDao on top of one RoomDatabase; it holds no mutable state of its own beyond the
 * prepared statement helpers, which Room makes safe to share across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // The database every statement and query here runs against, and whose transactions each write
  // opens and closes.
  private final RoomDatabase __db;

  // Writes a whole bean into all twelve columns; built once and reused by insert.
  private final EntityInsertionAdapter<TranslateBean> __insertionAdapterOfTranslateBean;

  // Deletes one row per bean, matched only on its id.
  private final EntityDeletionOrUpdateAdapter<TranslateBean> __deletionAdapterOfTranslateBean;

  // Rewrites all twelve columns of the row whose id matches the bean's id.
  private final EntityDeletionOrUpdateAdapter<TranslateBean> __updateAdapterOfTranslateBean;

  // A single reusable statement that empties the table; it must be acquired before use and
  // released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares the adapters; no SQL runs until one of the DAO methods is called.
  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateBean = new EntityInsertionAdapter<TranslateBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        // Nullable text goes in as SQL NULL rather than failing, so a bean with no source text is
        // still stored; placeholders are 1-based and follow the column list in createQuery.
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
        // The int type widens losslessly to the long that SQLite binds.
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
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.getShowIcon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowSpeech() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Bound as a long so the full range of the bean's timestamp survives.
        stmt.bindLong(8, value.getTimestamp());
        // The id sits ninth in the column list, so its placeholder is 9 even though it identifies
        // the row.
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

      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with a uniqueness constraint of the table makes
        // SQLite drop the old row and insert this one, so inserting a bean whose key already
        // exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `TranslateBean` (`fromText`,`toText`,`type`,`fromLanguage`,`toLanguage`,`showIcon`,`showSpeech`,`timestamp`,`id`,`speechLanguage`,`isCustom`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion needs only the key, so just one value is bound per bean.
    this.__deletionAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateBean value) {
        // A null id binds NULL, and since NULL never equals anything in SQL the delete then
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // Deleting a bean that is absent from the table is not an error; the statement simply
        // affects zero rows.
        return "DELETE FROM `TranslateBean` WHERE `id` = ?";
      }
    };
    // The update statement has thirteen placeholders: twelve for the SET list and a thirteenth for
    // the WHERE key.
    this.__updateAdapterOfTranslateBean = new EntityDeletionOrUpdateAdapter<TranslateBean>(__db) {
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
        // Slot 13 holds the same id as slot 9, so the row is found and rewritten under its current
        // id; an update cannot move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an error, which then rolls
        // back the surrounding transaction in update.
        return "UPDATE OR ABORT `TranslateBean` SET `fromText` = ?,`toText` = ?,`type` = ?,`fromLanguage` = ?,`toLanguage` = ?,`showIcon` = ?,`showSpeech` = ?,`timestamp` = ?,`id` = ?,`speechLanguage` = ?,`isCustom` = ?,`isFree` = ? WHERE `id` = ?";
      }
    };
    // Wraps a statement with no parameters; Room hands out one compiled copy and recompiles only
    // if it is still in use when asked for again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TranslateBean";
        return _query;
      }
    };
  }

  // The true flag tells Room the work writes and needs a transaction, so it runs on Room's
  // transaction executor and the caller suspends until it completes.
  @Override
  public Object insert(final TranslateBean info,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields SQLite's numeric rowid for the written row, which is not the
          // bean's string id.
          Long _result = __insertionAdapterOfTranslateBean.insertAndReturnId(info);
          // Marking success before endTransaction commits; if the insert throws, this line is
          // skipped and endTransaction in finally rolls the change back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every bean in the array in one transaction, so either all deletions commit or none do;
  // an empty array runs no statement and commits an empty transaction.
  @Override
  public Object delete(final TranslateBean[] info, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per bean; the count of rows it returns
          // is not passed on here.
          __deletionAdapterOfTranslateBean.handleMultiple(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were actually changed across the batch, which can be fewer than the
  // array length.
  @Override
  public Object update(final TranslateBean[] info, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple already sums the rows changed per bean; for example three beans of
          // which two exist in the table give a total of 2.
          _total +=__updateAdapterOfTranslateBean.handleMultiple(info);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction and returns nothing.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire must come before the transaction starts so the outer finally can always hand the
        // statement back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // No parameters are bound, so every row of the table is deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is returned even when the delete
          // or the commit throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every row with no ORDER BY, so row order is whatever SQLite returns; it runs
  // on the caller's thread.
  @Override
  public List<TranslateBean> getAll() {
    final String _sql = "SELECT * FROM TranslateBean";
    // Takes a pooled query object with zero arguments; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not issued from inside the context of a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are used for this synchronous read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop, so the code does not depend on the
      // order SELECT * returns them in, and it throws at once if a column is absent.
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
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<TranslateBean> _result = new ArrayList<TranslateBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslateBean _item;
        final String _tmpFromText;
        // Text columns are checked for NULL first so a missing value comes back as a null field.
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
        // type is read straight into an int with no NULL check, matching the non-null long it was
        // bound from.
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
        // Any nonzero stored value counts as true, which reverses the 1 or 0 written by the
        // adapters.
        _tmpShowIcon = _tmp != 0;
        final boolean _tmpShowSpeech;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowSpeech);
        _tmpShowSpeech = _tmp_1 != 0;
        final long _tmpTimestamp;
        // Read back as a long to match how it was bound.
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
        // Constructor arguments follow the same twelve-column order used by the insert and update
        // statements.
        _item = new TranslateBean(_tmpFromText,_tmpToText,_tmpType,_tmpFromLanguage,_tmpToLanguage,_tmpShowIcon,_tmpShowSpeech,_tmpTimestamp,_tmpId,_tmpSpeechLanguage,_tmpIsCustom,_tmpIsFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend read of every row, ordered by ascending timestamp; rows sharing a timestamp keep no
  // defined order among themselves.
  @Override
  public Object getAll(Continuation<? super List<TranslateBean>> $completion) {
    final String _sql = "SELECT * FROM TranslateBean ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to Room's execute call together with the read, which runs
    // without a transaction as the false flag shows.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateBean>>() {
      @Override
      public List<TranslateBean> call() throws Exception {
        // The query runs inside the callable, so it happens off the calling coroutine's thread
        // when Room dispatches it.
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
          // Presized to the row count; an empty table gives an empty list.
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
          // Ownership of the list passes to the caller.
          return _result;
        } finally {
          _cursor.close();
          // Releasing the statement here means each call of this method acquires its own copy
          // before suspending.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a single bean by its id; the argument is bound before Room runs the query, so the id
  // value is captured at call time.
  @Override
  public Object getById(final String id, Continuation<? super TranslateBean> $completion) {
    final String _sql = "SELECT * FROM TranslateBean WHERE id=?";
    // Asks the pool for a query with one argument slot, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Query arguments are 1-based, so the first placeholder is index 1.
    int _argIndex = 1;
    if (id == null) {
      // A null id is bound as NULL; because id=NULL matches no row in SQL, such a lookup always
      // returns null.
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
          // Only the first row is read; if several rows shared an id, the rest would be ignored.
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
            // No matching row gives null, so callers of getById must handle a missing record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released once the single read is done, even when building the bean
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps to a built-in type, with the four boolean
  // flags converted inline rather than through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
