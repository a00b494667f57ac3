/*
 * Reads and writes `user_line_info` rows as UserLineInfoBean objects. The constructor prepares an
 * insert adapter, an update adapter and one shared delete statement, and each write method runs
 * one of them inside its own transaction. Reads bind their arguments into a RoomSQLiteQuery, walk
 * the cursor and copy each column into a new bean, keeping SQL NULL as null. select returns one
 * bean or null, selectAllSync returns a list at once, and selectAll returns LiveData that runs the
 * same query again whenever the table changes.
 */
package com.tordatix.kana.db.dao;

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

import com.tordatix.kana.db.bean.UserLineInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserLineInfoDao over the `user_line_info` table, one row per user and line.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLineInfoDao_Impl implements UserLineInfoDao {
  // Database that every statement and transaction here runs against; the adapters and the shared
  // statement are tied to it in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserLineInfoBean> __insertionAdapterOfUserLineInfoBean;

  private final EntityDeletionOrUpdateAdapter<UserLineInfoBean> __updateAdapterOfUserLineInfoBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserLineInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each bean in the column order of the INSERT: user id to user_name (1), line number
    // (2), score (3), locked (4). With OR REPLACE, a bean that conflicts with an existing row
    // replaces that row instead of failing.
    this.__insertionAdapterOfUserLineInfoBean = new EntityInsertionAdapter<UserLineInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_line_info` (`user_name`,`line_number`,`score`,`locked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLineInfoBean value) {
        // Null string fields are bound as SQL NULL on purpose, because bindString does not accept
        // null; the line number is bound without a null check.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getLineNumber());
        if (value.getScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScore());
        }
        if (value.getLocked() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocked());
        }
      }
    };
    // Binds six parameters: the four SET values, then the user id and line number again for the
    // WHERE, so each bean updates the row that has its own user_name and line_number. A bean with
    // no matching row changes nothing, and OR ABORT makes a constraint conflict throw.
    this.__updateAdapterOfUserLineInfoBean = new EntityDeletionOrUpdateAdapter<UserLineInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_line_info` SET `user_name` = ?,`line_number` = ?,`score` = ?,`locked` = ? WHERE `user_name` = ? AND `line_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLineInfoBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getLineNumber());
        if (value.getScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScore());
        }
        if (value.getLocked() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocked());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        stmt.bindLong(6, value.getLineNumber());
      }
    };
    // One prepared DELETE reused by every clear call; each acquire must be paired with a release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_line_info";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserLineInfoBean lines) {
    // Fails fast if the caller is inside a suspending transaction, where this blocking call is not
    // allowed; every write and synchronous read here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfUserLineInfoBean.insertAndReturnId(lines);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the insert
      // skips that call, so the row is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<UserLineInfoBean> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any insert throws, none of the list is kept.
      // An empty list commits nothing.
      __insertionAdapterOfUserLineInfoBean.insert(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE, so it removes the rows of every user, not only one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public UserLineInfoBean select(final String userId, final String lineNumber) {
    // The SQL names line_number before user_name, so the parameters are bound in the reverse of
    // the method's argument order.
    final String _sql = "select * from user_line_info where line_number = ? and user_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Example: select("u1", "3") binds "3" as parameter 1 and "u1" as parameter 2; the line number
    // arrives as a string and is bound as text.
    if (lineNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineNumber);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false asks for no extra transaction and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // instead of returning -1.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final UserLineInfoBean _result;
      // Only the first row is read; when nothing matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new UserLineInfoBean();
        final String _tmpUserId;
        // isNull is checked first so that a NULL column stays null in the bean.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        _result.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final String _tmpLocked;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmpLocked = null;
        } else {
          _tmpLocked = _cursor.getString(_cursorIndexOfLocked);
        }
        _result.setLocked(_tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to the pool on every path, including a
      // read that throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserLineInfoBean>> selectAll(final String userId) {
    // The statement is bound now but runs only inside the callable, each time the LiveData
    // computes its value.
    final String _sql = "select * from user_line_info where user_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table list tells the invalidation tracker to run the callable again after any write to
    // user_line_info.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_line_info"}, false, new Callable<List<UserLineInfoBean>>() {
      @Override
      public List<UserLineInfoBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // The list is sized from the row count; a user with no rows gets an empty list, never
          // null.
          final List<UserLineInfoBean> _result = new ArrayList<UserLineInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserLineInfoBean _item;
            _item = new UserLineInfoBean();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _item.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
            final String _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getString(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final String _tmpLocked;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _cursor.getString(_cursorIndexOfLocked);
            }
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every new run of call reuses the same statement, so it is released only when the callable
      // itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UserLineInfoBean> selectAllSync(final String userId) {
    final String _sql = "select * from user_line_info where user_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      // Same row mapping as selectAll, but run once on the calling thread; an empty list means
      // this user has no rows.
      final List<UserLineInfoBean> _result = new ArrayList<UserLineInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserLineInfoBean _item;
        _item = new UserLineInfoBean();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _item.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final String _tmpLocked;
        if (_cursor.isNull(_cursorIndexOfLocked)) {
          _tmpLocked = null;
        } else {
          _tmpLocked = _cursor.getString(_cursorIndexOfLocked);
        }
        _item.setLocked(_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final List<UserLineInfoBean> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is matched by its own user id and line number; all updates share one
      // transaction, so one failure rolls back the whole list.
      __updateAdapterOfUserLineInfoBean.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps straight to a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
