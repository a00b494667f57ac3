/*
 * Stores WriteBean objects in the write table and reads them back, using one RoomDatabase for
 * statements, transactions and change tracking. The constructor prepares an insert-or-replace, an
 * update keyed on writeId and a delete of all rows, and each write method wraps its statement in
 * its own transaction. Reads go two ways. selectAll returns LiveData that re-reads the whole table
 * whenever write changes, while select runs a single-row lookup on the calling thread and returns
 * the bean or null. Every column, writeId included, is text, so each value is null-checked when
 * bound and when read.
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

import com.tordatix.kana.db.bean.WriteBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WriteDao. Each bind copies the nine getters into placeholders in the order of the
 * column list in its query, and each read copies columns back through the matching setters, found
 * by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WriteDao_Impl implements WriteDao {
  // Database shared by all statements and queries, and the source of the invalidation tracker
  // behind selectAll.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WriteBean> __insertionAdapterOfWriteBean;

  private final EntityDeletionOrUpdateAdapter<WriteBean> __updateAdapterOfWriteBean;

  // Reused statement for clear(), acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public WriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWriteBean = new EntityInsertionAdapter<WriteBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an insert whose key already exists overwrite that row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `write` (`writeId`,`uuId`,`userId`,`kanaId`,`kanaCategroy`,`writeTime`,`blackBitmapPath`,`greenBitmapPath`,`redBitmapPath`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WriteBean value) {
        // writeId is text, so unlike a numeric value it can be null, and it binds SQL NULL in that
        // case.
        if (value.getWriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWriteId());
        }
        if (value.getUuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getKanaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKanaId());
        }
        if (value.getKanaCategroy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKanaCategroy());
        }
        if (value.getWriteTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWriteTime());
        }
        if (value.getBlackBitmapPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlackBitmapPath());
        }
        if (value.getGreenBitmapPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGreenBitmapPath());
        }
        if (value.getRedBitmapPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRedBitmapPath());
        }
      }
    };
    this.__updateAdapterOfWriteBean = new EntityDeletionOrUpdateAdapter<WriteBean>(__db) {
      @Override
      public String createQuery() {
        // Row identity comes from the WHERE clause on writeId. SET also writes writeId, but with
        // the same value, so the key does not move.
        return "UPDATE OR ABORT `write` SET `writeId` = ?,`uuId` = ?,`userId` = ?,`kanaId` = ?,`kanaCategroy` = ?,`writeTime` = ?,`blackBitmapPath` = ?,`greenBitmapPath` = ?,`redBitmapPath` = ? WHERE `writeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WriteBean value) {
        if (value.getWriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWriteId());
        }
        if (value.getUuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getKanaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKanaId());
        }
        if (value.getKanaCategroy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKanaCategroy());
        }
        if (value.getWriteTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWriteTime());
        }
        if (value.getBlackBitmapPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlackBitmapPath());
        }
        if (value.getGreenBitmapPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGreenBitmapPath());
        }
        if (value.getRedBitmapPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRedBitmapPath());
        }
        // Placeholder 10 feeds the WHERE clause. A bean with a null writeId binds NULL here, and
        // writeId = NULL matches no row, so such a bean is skipped without error.
        if (value.getWriteId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWriteId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from write";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WriteBean writes) {
    // Rejects this blocking call if it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, a number separate from the text writeId.
      long _result = __insertionAdapterOfWriteBean.insertAndReturnId(writes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<WriteBean> writes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one update per element, all in one transaction, so if any element's update throws,
      // none of the list's changes are kept. The per-call row count is dropped.
      __updateAdapterOfWriteBean.handleMultiple(writes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the shared statement is
    // handed back even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The resulting change to the write table prompts any observed selectAll
      // LiveData to reload, which then yields an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WriteBean>> selectAll() {
    // With no placeholders, the query is acquired with 0 arguments and reused unchanged on each
    // reload.
    final String _sql = "SELECT * FROM write ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied to the write table only, so the loader reruns whenever this table changes while the
    // LiveData is observed. The false argument keeps the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"write"}, false, new Callable<List<WriteBean>>() {
      @Override
      public List<WriteBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name on each run, so the result does not depend on the
          // table's column order; a missing column throws.
          final int _cursorIndexOfWriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "writeId");
          final int _cursorIndexOfUuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaId");
          final int _cursorIndexOfKanaCategroy = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaCategroy");
          final int _cursorIndexOfWriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "writeTime");
          final int _cursorIndexOfBlackBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "blackBitmapPath");
          final int _cursorIndexOfGreenBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "greenBitmapPath");
          final int _cursorIndexOfRedBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "redBitmapPath");
          // Pre-sized from the row count; an empty table gives an empty list, not null.
          final List<WriteBean> _result = new ArrayList<WriteBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WriteBean _item;
            _item = new WriteBean();
            final String _tmpWriteId;
            if (_cursor.isNull(_cursorIndexOfWriteId)) {
              _tmpWriteId = null;
            } else {
              _tmpWriteId = _cursor.getString(_cursorIndexOfWriteId);
            }
            _item.setWriteId(_tmpWriteId);
            final String _tmpUuId;
            if (_cursor.isNull(_cursorIndexOfUuId)) {
              _tmpUuId = null;
            } else {
              _tmpUuId = _cursor.getString(_cursorIndexOfUuId);
            }
            _item.setUuId(_tmpUuId);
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
            final String _tmpKanaCategroy;
            if (_cursor.isNull(_cursorIndexOfKanaCategroy)) {
              _tmpKanaCategroy = null;
            } else {
              _tmpKanaCategroy = _cursor.getString(_cursorIndexOfKanaCategroy);
            }
            _item.setKanaCategroy(_tmpKanaCategroy);
            final String _tmpWriteTime;
            if (_cursor.isNull(_cursorIndexOfWriteTime)) {
              _tmpWriteTime = null;
            } else {
              _tmpWriteTime = _cursor.getString(_cursorIndexOfWriteTime);
            }
            _item.setWriteTime(_tmpWriteTime);
            final String _tmpBlackBitmapPath;
            if (_cursor.isNull(_cursorIndexOfBlackBitmapPath)) {
              _tmpBlackBitmapPath = null;
            } else {
              _tmpBlackBitmapPath = _cursor.getString(_cursorIndexOfBlackBitmapPath);
            }
            _item.setBlackBitmapPath(_tmpBlackBitmapPath);
            final String _tmpGreenBitmapPath;
            if (_cursor.isNull(_cursorIndexOfGreenBitmapPath)) {
              _tmpGreenBitmapPath = null;
            } else {
              _tmpGreenBitmapPath = _cursor.getString(_cursorIndexOfGreenBitmapPath);
            }
            _item.setGreenBitmapPath(_tmpGreenBitmapPath);
            final String _tmpRedBitmapPath;
            if (_cursor.isNull(_cursorIndexOfRedBitmapPath)) {
              _tmpRedBitmapPath = null;
            } else {
              _tmpRedBitmapPath = _cursor.getString(_cursorIndexOfRedBitmapPath);
            }
            _item.setRedBitmapPath(_tmpRedBitmapPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object stays bound for the whole life of the LiveData, so it goes back to the
      // pool only when the loader is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WriteBean select(String uuid, String writeId) {
    // Both values must match. Placeholder 1 is uuId and placeholder 2 is writeId, the same order
    // as the parameters.
    final String _sql = "SELECT * FROM write WHERE uuId =? and writeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uuid or writeId binds NULL, which never equals anything in SQL, so the lookup then
    // finds no row and returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (writeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, writeId);
    }
    // Checked after binding but before the query, which runs right here on the calling thread
    // rather than through LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "writeId");
      final int _cursorIndexOfUuId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaId");
      final int _cursorIndexOfKanaCategroy = CursorUtil.getColumnIndexOrThrow(_cursor, "kanaCategroy");
      final int _cursorIndexOfWriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "writeTime");
      final int _cursorIndexOfBlackBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "blackBitmapPath");
      final int _cursorIndexOfGreenBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "greenBitmapPath");
      final int _cursorIndexOfRedBitmapPath = CursorUtil.getColumnIndexOrThrow(_cursor, "redBitmapPath");
      final WriteBean _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share both
      // values, which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new WriteBean();
        final String _tmpWriteId;
        if (_cursor.isNull(_cursorIndexOfWriteId)) {
          _tmpWriteId = null;
        } else {
          _tmpWriteId = _cursor.getString(_cursorIndexOfWriteId);
        }
        _result.setWriteId(_tmpWriteId);
        final String _tmpUuId;
        if (_cursor.isNull(_cursorIndexOfUuId)) {
          _tmpUuId = null;
        } else {
          _tmpUuId = _cursor.getString(_cursorIndexOfUuId);
        }
        _result.setUuId(_tmpUuId);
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
        final String _tmpKanaCategroy;
        if (_cursor.isNull(_cursorIndexOfKanaCategroy)) {
          _tmpKanaCategroy = null;
        } else {
          _tmpKanaCategroy = _cursor.getString(_cursorIndexOfKanaCategroy);
        }
        _result.setKanaCategroy(_tmpKanaCategroy);
        final String _tmpWriteTime;
        if (_cursor.isNull(_cursorIndexOfWriteTime)) {
          _tmpWriteTime = null;
        } else {
          _tmpWriteTime = _cursor.getString(_cursorIndexOfWriteTime);
        }
        _result.setWriteTime(_tmpWriteTime);
        final String _tmpBlackBitmapPath;
        if (_cursor.isNull(_cursorIndexOfBlackBitmapPath)) {
          _tmpBlackBitmapPath = null;
        } else {
          _tmpBlackBitmapPath = _cursor.getString(_cursorIndexOfBlackBitmapPath);
        }
        _result.setBlackBitmapPath(_tmpBlackBitmapPath);
        final String _tmpGreenBitmapPath;
        if (_cursor.isNull(_cursorIndexOfGreenBitmapPath)) {
          _tmpGreenBitmapPath = null;
        } else {
          _tmpGreenBitmapPath = _cursor.getString(_cursorIndexOfGreenBitmapPath);
        }
        _result.setGreenBitmapPath(_tmpGreenBitmapPath);
        final String _tmpRedBitmapPath;
        if (_cursor.isNull(_cursorIndexOfRedBitmapPath)) {
          _tmpRedBitmapPath = null;
        } else {
          _tmpRedBitmapPath = _cursor.getString(_cursorIndexOfRedBitmapPath);
        }
        _result.setRedBitmapPath(_tmpRedBitmapPath);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, this statement is used once, so it goes back to the pool
      // right after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column is read and written as a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
