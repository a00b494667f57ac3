/*
 * Maps WordBean objects to rows of the word table and back, over one RoomDatabase passed to the
 * constructor. The constructor prepares three reusable statements: an insert-or-replace, an update
 * keyed on wordId, and a delete of all rows. Each write method runs its statement in its own
 * transaction, so if the statement throws, the changes are rolled back. The two queries do not
 * read the table right away; they return LiveData whose loader re-reads the table whenever the
 * database's invalidation tracker reports a change to word.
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

import com.tordatix.kana.db.bean.WordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WordDao by binding WordBean getters to SQL placeholders and copying cursor columns
 * back through its setters. The placeholder positions in each bind must follow the column order
 * written in the matching query string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDao_Impl implements WordDao {
  // Database that every statement and query runs against; it also supplies the transactions and
  // the invalidation tracker used by the LiveData queries.
  private final RoomDatabase __db;

  // Compiled once and reused for each insert.
  private final EntityInsertionAdapter<WordBean> __insertionAdapterOfWordBean;

  private final EntityDeletionOrUpdateAdapter<WordBean> __updateAdapterOfWordBean;

  // Shared statement for clear(); it is acquired and released around each call rather than
  // compiled every time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public WordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordBean = new EntityInsertionAdapter<WordBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row whose key collides with an existing one deletes the old row
        // and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `word` (`wordId`,`ch`,`jp`,`voiceUrl`,`parentId`,`parentType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordBean value) {
        // wordId and parentType are bound as numbers with no null check, while the four text
        // columns bind NULL when their getter returns null.
        stmt.bindLong(1, value.getWordId());
        if (value.getCh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCh());
        }
        if (value.getJp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJp());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVoiceUrl());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        stmt.bindLong(6, value.getParentType());
      }
    };
    // Updates match on wordId, so a bean whose wordId has no row changes nothing and raises no
    // error.
    this.__updateAdapterOfWordBean = new EntityDeletionOrUpdateAdapter<WordBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw instead of silently skipping the row.
        return "UPDATE OR ABORT `word` SET `wordId` = ?,`ch` = ?,`jp` = ?,`voiceUrl` = ?,`parentId` = ?,`parentType` = ? WHERE `wordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordBean value) {
        stmt.bindLong(1, value.getWordId());
        if (value.getCh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCh());
        }
        if (value.getJp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJp());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVoiceUrl());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentId());
        }
        stmt.bindLong(6, value.getParentType());
        // Placeholder 7 is the WHERE clause. wordId is bound a second time here, so position 1
        // writes the same key back and the row keeps its identity.
        stmt.bindLong(7, value.getWordId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from word";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WordBean word) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the SQLite row id of the inserted row, which becomes this
      // method's result.
      long _result = __insertionAdapterOfWordBean.insertAndReturnId(word);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<WordBean> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per list element, and its count of changed
      // rows is discarded. All elements run in one transaction, so an exception on, say, the third
      // bean also undoes the first two.
      __updateAdapterOfWordBean.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends, in
    // the finally block, so it goes back to the shared slot even if the delete fails.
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
  public LiveData<List<WordBean>> select(String parentId, int parenType) {
    // Placeholder 1 is parentType and placeholder 2 is parentId, the reverse of the method's
    // parameter order, so the bind indexes below follow the SQL text.
    final String _sql = "SELECT * FROM word WHERE parentType = ? and parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parenType);
    _argIndex = 2;
    // A null parentId binds SQL NULL, and parentId = NULL is never true, so select(null, t) yields
    // an empty list rather than the rows whose parentId is null.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The loader is registered against the word table only, so any insert, update or clear here
    // triggers a re-run while the LiveData is observed. The false argument means the read does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"word"}, false, new Callable<List<WordBean>>() {
      @Override
      public List<WordBean> call() throws Exception {
        // Each run re-executes the same bound statement, which is why it is released only in
        // finalize, not here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; a missing column throws instead of reading
          // the wrong index.
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfCh = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
          final int _cursorIndexOfJp = CursorUtil.getColumnIndexOrThrow(_cursor, "jp");
          final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          // getCount sizes the list up front. For zero rows the loop is skipped and an empty list
          // is returned, never null.
          final List<WordBean> _result = new ArrayList<WordBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordBean _item;
            _item = new WordBean();
            _item.setWordId(_cursor.getInt(_cursorIndexOfWordId));
            final String _tmpCh;
            if (_cursor.isNull(_cursorIndexOfCh)) {
              _tmpCh = null;
            } else {
              _tmpCh = _cursor.getString(_cursorIndexOfCh);
            }
            _item.setCh(_tmpCh);
            final String _tmpJp;
            if (_cursor.isNull(_cursorIndexOfJp)) {
              _tmpJp = null;
            } else {
              _tmpJp = _cursor.getString(_cursorIndexOfJp);
            }
            _item.setJp(_tmpJp);
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            _item.setVoiceUrl(_tmpVoiceUrl);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            _item.setParentType(_cursor.getInt(_cursorIndexOfParentType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the loader is garbage-collected, returning the query object to RoomSQLiteQuery's
      // pool once no LiveData can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WordBean>> selectAll() {
    // Same loader as select, but with no placeholders, so acquire is told 0 arguments and nothing
    // is bound.
    final String _sql = "SELECT * FROM word ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"word"}, false, new Callable<List<WordBean>>() {
      @Override
      public List<WordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfCh = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
          final int _cursorIndexOfJp = CursorUtil.getColumnIndexOrThrow(_cursor, "jp");
          final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          final List<WordBean> _result = new ArrayList<WordBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordBean _item;
            _item = new WordBean();
            _item.setWordId(_cursor.getInt(_cursorIndexOfWordId));
            final String _tmpCh;
            if (_cursor.isNull(_cursorIndexOfCh)) {
              _tmpCh = null;
            } else {
              _tmpCh = _cursor.getString(_cursorIndexOfCh);
            }
            _item.setCh(_tmpCh);
            final String _tmpJp;
            if (_cursor.isNull(_cursorIndexOfJp)) {
              _tmpJp = null;
            } else {
              _tmpJp = _cursor.getString(_cursorIndexOfJp);
            }
            _item.setJp(_tmpJp);
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            _item.setVoiceUrl(_tmpVoiceUrl);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            _item.setParentType(_cursor.getInt(_cursorIndexOfParentType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed, since every column maps to a String or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
