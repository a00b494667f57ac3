/*
 * Reads and writes option rows of the optionBean table for one question at a time. Writes go
 * through a single insert adapter. Its INSERT OR REPLACE SQL and bind order are fixed once in the
 * constructor, and each write runs in its own transaction, so a failure rolls back that write.
 * Reads bind the question id, map every cursor row to a new OptionBean through its four-argument
 * constructor, and return them as a list.
 */
package com.tordatix.kana.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordatix.kana.db.bean.OptionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OptionDao over the `optionBean` table, keyed by questionId and index.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionDao_Impl implements OptionDao {
  // Database that owns every statement below; all transactions in this class open and close on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OptionBean> __insertionAdapterOfOptionBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public OptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptionBean = new EntityInsertionAdapter<OptionBean>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 4 in bind follow this column order, so reordering or adding a column
        // needs the same change there. OR REPLACE makes a row whose key already exists overwrite
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `optionBean` (`questionId`,`index`,`label`,`voiceUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionBean value) {
        // A null id binds SQL NULL rather than throwing; index is a primitive int and is always
        // bound.
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        stmt.bindLong(2, value.getIndex());
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVoiceUrl());
        }
      }
    };
    // One compiled DELETE that is reused across calls to clear; acquire and release bracket each
    // use.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from optionBean";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<OptionBean> options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in input order, and an empty list yields an empty result.
      // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch.
      List<Long> _result = __insertionAdapterOfOptionBean.insertAndReturnIdsList(options);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final OptionBean option) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOptionBean.insertAndReturnId(option);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even if the delete throws.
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
  public List<OptionBean> selectAll(final String questionId) {
    final String _sql = "select * from optionBean where questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId binds NULL, and because `questionId = NULL` is never true in SQL, the call
    // then returns an empty list.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here rather
      // than partway through the rows.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final List<OptionBean> _result = new ArrayList<OptionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptionBean _item;
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        _item = new OptionBean(_tmpQuestionId,_tmpIndex,_tmpLabel,_tmpVoiceUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
