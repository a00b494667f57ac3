/*
 * Stores and reads per-user kana lock state in the `user_kana` table through Room. Each write
 * (insert, update, clear) runs in its own transaction, after asserting that no suspending
 * transaction is open. Reads bind their arguments to a pooled RoomSQLiteQuery, copy the
 * `user_name`, `kana_id` and `locked` columns onto UserKanaBean objects, then close the cursor.
 * selectAll returns LiveData that reruns its query whenever `user_kana` changes. The constructor
 * builds the adapters and the shared delete statement that the other methods use.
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

import com.tordatix.kana.db.bean.UserKanaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserKanaDao over the `user_kana` table, one row per user and kana.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserKanaDao_Impl implements UserKanaDao {
  // The database through which every statement, query and transaction runs.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that conflicts on a unique constraint is deleted and replaced
  // instead of failing the insert.
  private final EntityInsertionAdapter<UserKanaBean> __insertionAdapterOfUserKanaBean;

  // The update matches rows on `user_name` and `kana_id`, so those two columns act as the row key.
  // OR ABORT makes a constraint conflict abort the statement.
  private final EntityDeletionOrUpdateAdapter<UserKanaBean> __updateAdapterOfUserKanaBean;

  // A delete statement compiled once and reused; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserKanaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserKanaBean = new EntityInsertionAdapter<UserKanaBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_kana` (`user_name`,`kana_id`,`locked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserKanaBean value) {
        // The bean's user id is written to the `user_name` column, and a null id is bound as SQL
        // NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getKanaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKanaId());
        }
        // `locked` is bound as an integer.
        stmt.bindLong(3, value.getLocked());
      }
    };
    this.__updateAdapterOfUserKanaBean = new EntityDeletionOrUpdateAdapter<UserKanaBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_kana` SET `user_name` = ?,`kana_id` = ?,`locked` = ? WHERE `user_name` = ? AND `kana_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserKanaBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getKanaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKanaId());
        }
        stmt.bindLong(3, value.getLocked());
        // Parameters 4 and 5 take the key from the same bean, so the update only reaches the row
        // whose key already equals the bean's values. A bean whose id fields were changed matches
        // a different row, or no row, and nothing is updated.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getKanaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKanaId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_kana";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserKanaBean kana) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a conflicting row is deleted first, so the returned rowid belongs to a newly
      // inserted row.
      long _result = __insertionAdapterOfUserKanaBean.insertAndReturnId(kana);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in finally, so it returns
    // to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public UserKanaBean select(final String userId, final String kanaId) {
    // The placeholders come in the order `kana_id`, then `user_name`, which is the reverse of the
    // method's parameters. That is why index 1 binds kanaId and index 2 binds userId.
    final String _sql = "select * from user_kana where kana_id = ? and user_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (kanaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kanaId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final UserKanaBean _result;
      // Only the first row is read. When no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserKanaBean();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpKanaId;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKanaId = null;
        } else {
          _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
        }
        _result.setKanaId(_tmpKanaId);
        _result.setLocked(_cursor.getInt(_cursorIndexOfLocked));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserKanaBean>> selectAll(final String userId) {
    final String _sql = "select * from user_kana where user_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The callable reruns on every invalidation of `user_kana` while the LiveData is observed.
    // false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_kana"}, false, new Callable<List<UserKanaBean>>() {
      @Override
      public List<UserKanaBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // The list is presized to the cursor's row count, so filling it does not grow the array.
          final List<UserKanaBean> _result = new ArrayList<UserKanaBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserKanaBean _item;
            _item = new UserKanaBean();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpKanaId;
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKanaId = null;
            } else {
              _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
            }
            _item.setKanaId(_tmpKanaId);
            _item.setLocked(_cursor.getInt(_cursorIndexOfLocked));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every rerun, so it cannot be released after each call. It is
      // returned to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(final List<UserKanaBean> kanas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is updated by its own key. All of them share one transaction, so a failure rolls
      // back the whole list. An empty list commits without changing any row.
      __updateAdapterOfUserKanaBean.handleMultiple(kanas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
