/*
 * Stores and reads rows of the `line_info` table through the Room database passed to the
 * constructor, mapping each row to a LineInfoBean and back. Three reusable statements are built
 * once in the constructor: an insert that replaces rows on key clashes, an update keyed by `id`,
 * and a delete of every row. The write methods wrap their statement in a transaction that is
 * marked successful only after the work finishes, so a failure rolls all of it back. Reads come in
 * two forms: LiveData that reruns its query whenever `line_info` changes, and a blocking
 * single-row lookup.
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

import com.tordatix.kana.db.bean.LineInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LineInfoDao over the `line_info` table; the lists of a LineInfoBean are not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LineInfoDao_Impl implements LineInfoDao {
  // Database that owns the connection and transactions; every query, adapter and LiveData in this
  // class runs through it.
  private final RoomDatabase __db;

  // Reusable insert statement; the adapter keeps the compiled statement and binds one bean at a
  // time into it.
  private final EntityInsertionAdapter<LineInfoBean> __insertionAdapterOfLineInfoBean;

  // Reusable update statement that matches rows by the bean's `id`.
  private final EntityDeletionOrUpdateAdapter<LineInfoBean> __updateAdapterOfLineInfoBean;

  // Reusable statement for `clear()`; it must be released after each use so later calls can take
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds the three statements once, so each call only binds values and runs an already prepared
  // statement instead of parsing SQL again.
  public LineInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineInfoBean = new EntityInsertionAdapter<LineInfoBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a primary or unique key
        // before inserting, so inserting a bean whose key is already present overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `line_info` (`id`,`type`,`line_number`,`lineLabel`,`score`,`storyUrl`,`isLock`,`content`,`videoUrl`,`videoCoverimg`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineInfoBean value) {
        // Placeholders are 1-based and follow the column list in the SQL above, so a column added
        // or moved there needs its bind moved here too.
        stmt.bindLong(1, value.getId());
        // The id and type values are bound as longs and read back with getInt, so they round-trip
        // only within int range.
        stmt.bindLong(2, value.getType());
        // Each nullable String is bound as SQL NULL when missing; binding null as a string is not
        // allowed, so this check must stay.
        if (value.getLineNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLineNumber());
        }
        if (value.getLineLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLineLabel());
        }
        if (value.getScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScore());
        }
        if (value.getStoryUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoryUrl());
        }
        // The lock flag is a String on the bean and is stored as text, not as a boolean or
        // integer.
        if (value.isLock() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isLock());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoUrl());
        }
        if (value.getVideoCoverimg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoCoverimg());
        }
      }
    };
    // Update adapter; unlike insert, a bean whose id matches no row changes nothing and raises no
    // error.
    this.__updateAdapterOfLineInfoBean = new EntityDeletionOrUpdateAdapter<LineInfoBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, which in `update()`
        // rolls back the whole batch.
        return "UPDATE OR ABORT `line_info` SET `id` = ?,`type` = ?,`line_number` = ?,`lineLabel` = ?,`score` = ?,`storyUrl` = ?,`isLock` = ?,`content` = ?,`videoUrl` = ?,`videoCoverimg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineInfoBean value) {
        // Placeholders 1 to 10 are the SET values in the same order as the insert binding; the id
        // is rewritten with its own value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getLineNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLineNumber());
        }
        if (value.getLineLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLineLabel());
        }
        if (value.getScore() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScore());
        }
        if (value.getStoryUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoryUrl());
        }
        if (value.isLock() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isLock());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoUrl());
        }
        if (value.getVideoCoverimg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoCoverimg());
        }
        // The eleventh placeholder is the WHERE `id` = ?, so the row is found by the bean's
        // current id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "delete from line_info";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<LineInfoBean> lines) {
    // Throws if called inside a suspending transaction of this database, where this blocking
    // transaction would not take part.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per bean in list order and collects each new row id; for
      // three beans the result holds three ids in that order, and an empty list gives an empty
      // result.
      List<Long> _result = __insertionAdapterOfLineInfoBean.insertAndReturnIdsList(lines);
      // Reached only when every insert succeeded; if any insert throws, this is skipped and
      // endTransaction rolls back all rows of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even on an exception, committing only if marked successful above and otherwise
      // rolling back.
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a new one if another caller currently holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is not used; an empty table simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the statement can be reused by the next `clear()`
      // call.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LineInfoBean>> selectAll() {
    // Has no ORDER BY, so the list order is whatever SQLite returns and must not be relied on.
    final String _sql = "select * from line_info";
    // Zero bind arguments; the statement is kept for the LiveData's lifetime and reused on every
    // rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable on Room's query executor when it becomes active and after
    // each change to `line_info`; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"line_info"}, false, new Callable<List<LineInfoBean>>() {
      @Override
      public List<LineInfoBean> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
          final int _cursorIndexOfLineLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "lineLabel");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfStoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUrl");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
          // The cursor's row count is used as the initial capacity; an empty table yields an empty
          // list, never null.
          final List<LineInfoBean> _result = new ArrayList<LineInfoBean>(_cursor.getCount());
          // One bean per row; each text column becomes null when SQL NULL and the string
          // otherwise, mirroring how the insert binds them.
          while(_cursor.moveToNext()) {
            final LineInfoBean _item;
            _item = new LineInfoBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpLineNumber;
            if (_cursor.isNull(_cursorIndexOfLineNumber)) {
              _tmpLineNumber = null;
            } else {
              _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
            }
            _item.setLineNumber(_tmpLineNumber);
            final String _tmpLineLabel;
            if (_cursor.isNull(_cursorIndexOfLineLabel)) {
              _tmpLineLabel = null;
            } else {
              _tmpLineLabel = _cursor.getString(_cursorIndexOfLineLabel);
            }
            _item.setLineLabel(_tmpLineLabel);
            final String _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getString(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final String _tmpStoryUrl;
            if (_cursor.isNull(_cursorIndexOfStoryUrl)) {
              _tmpStoryUrl = null;
            } else {
              _tmpStoryUrl = _cursor.getString(_cursorIndexOfStoryUrl);
            }
            _item.setStoryUrl(_tmpStoryUrl);
            final String _tmpIsLock;
            if (_cursor.isNull(_cursorIndexOfIsLock)) {
              _tmpIsLock = null;
            } else {
              _tmpIsLock = _cursor.getString(_cursorIndexOfIsLock);
            }
            _item.setLock(_tmpIsLock);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoCoverimg;
            if (_cursor.isNull(_cursorIndexOfVideoCoverimg)) {
              _tmpVideoCoverimg = null;
            } else {
              _tmpVideoCoverimg = _cursor.getString(_cursorIndexOfVideoCoverimg);
            }
            _item.setVideoCoverimg(_tmpVideoCoverimg);
            _result.add(_item);
          }
          // A fresh list is built on every rerun, so observers receive a new list after each
          // change to the table.
          return _result;
        } finally {
          // Closed after each run; the statement stays alive because later reruns need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage collected, since it is
        // reused by every rerun until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LineInfoBean> selectObserver(final int lineNumber) {
    // Same lookup as `select`, but delivered through LiveData that follows changes to the table.
    final String _sql = "select * from line_info where line_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, lineNumber);
    // Reruns on each change to `line_info`, so observers see the row appear, change or disappear.
    return __db.getInvalidationTracker().createLiveData(new String[]{"line_info"}, false, new Callable<LineInfoBean>() {
      @Override
      public LineInfoBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
          final int _cursorIndexOfLineLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "lineLabel");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfStoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUrl");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
          final LineInfoBean _result;
          // Only the first row is read; with several matching rows and no ORDER BY, which one
          // comes first is not defined.
          if(_cursor.moveToFirst()) {
            _result = new LineInfoBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            final String _tmpLineNumber;
            if (_cursor.isNull(_cursorIndexOfLineNumber)) {
              _tmpLineNumber = null;
            } else {
              _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
            }
            _result.setLineNumber(_tmpLineNumber);
            final String _tmpLineLabel;
            if (_cursor.isNull(_cursorIndexOfLineLabel)) {
              _tmpLineLabel = null;
            } else {
              _tmpLineLabel = _cursor.getString(_cursorIndexOfLineLabel);
            }
            _result.setLineLabel(_tmpLineLabel);
            final String _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getString(_cursorIndexOfScore);
            }
            _result.setScore(_tmpScore);
            final String _tmpStoryUrl;
            if (_cursor.isNull(_cursorIndexOfStoryUrl)) {
              _tmpStoryUrl = null;
            } else {
              _tmpStoryUrl = _cursor.getString(_cursorIndexOfStoryUrl);
            }
            _result.setStoryUrl(_tmpStoryUrl);
            final String _tmpIsLock;
            if (_cursor.isNull(_cursorIndexOfIsLock)) {
              _tmpIsLock = null;
            } else {
              _tmpIsLock = _cursor.getString(_cursorIndexOfIsLock);
            }
            _result.setLock(_tmpIsLock);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _result.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoCoverimg;
            if (_cursor.isNull(_cursorIndexOfVideoCoverimg)) {
              _tmpVideoCoverimg = null;
            } else {
              _tmpVideoCoverimg = _cursor.getString(_cursorIndexOfVideoCoverimg);
            }
            _result.setVideoCoverimg(_tmpVideoCoverimg);
          } else {
            // No matching row gives a null value, so observers must handle null.
            _result = null;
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

  // Blocking lookup of one row by line number; the caller's thread waits for the query.
  @Override
  public LineInfoBean select(final int lineNumber) {
    final String _sql = "select * from line_info where line_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineNumber);
    // Called before querying so misuse inside a suspending transaction fails at once.
    __db.assertNotSuspendingTransaction();
    // Room rejects this call on the main thread unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
      final int _cursorIndexOfLineLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "lineLabel");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfStoryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUrl");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
      final LineInfoBean _result;
      // Reads only the first row; an empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new LineInfoBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
        }
        _result.setLineNumber(_tmpLineNumber);
        final String _tmpLineLabel;
        if (_cursor.isNull(_cursorIndexOfLineLabel)) {
          _tmpLineLabel = null;
        } else {
          _tmpLineLabel = _cursor.getString(_cursorIndexOfLineLabel);
        }
        _result.setLineLabel(_tmpLineLabel);
        final String _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getString(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final String _tmpStoryUrl;
        if (_cursor.isNull(_cursorIndexOfStoryUrl)) {
          _tmpStoryUrl = null;
        } else {
          _tmpStoryUrl = _cursor.getString(_cursorIndexOfStoryUrl);
        }
        _result.setStoryUrl(_tmpStoryUrl);
        final String _tmpIsLock;
        if (_cursor.isNull(_cursorIndexOfIsLock)) {
          _tmpIsLock = null;
        } else {
          _tmpIsLock = _cursor.getString(_cursorIndexOfIsLock);
        }
        _result.setLock(_tmpIsLock);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoCoverimg;
        if (_cursor.isNull(_cursorIndexOfVideoCoverimg)) {
          _tmpVideoCoverimg = null;
        } else {
          _tmpVideoCoverimg = _cursor.getString(_cursorIndexOfVideoCoverimg);
        }
        _result.setVideoCoverimg(_tmpVideoCoverimg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, after one use, since nothing else holds it once the method
      // returns.
      _statement.release();
    }
  }

  // Updates every bean in the list inside one transaction, matching each row by its id.
  @Override
  public void update(final List<LineInfoBean> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per bean and sums the affected rows, a result that is dropped here;
      // for beans with ids 1 and 2 where only row 1 exists, row 1 is changed and bean 2 is
      // skipped.
      __updateAdapterOfLineInfoBean.handleMultiple(lines);
      // Skipped when any update throws, so endTransaction rolls back the changes already made in
      // this batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps to an int or String directly and no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
