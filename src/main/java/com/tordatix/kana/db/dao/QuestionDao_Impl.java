/*
 * Implements QuestionDao for the `question` table on top of a RoomDatabase. It supports a batch
 * insert-or-replace, a batch update keyed by questionId, a delete of every row, an observable read
 * of the whole table, and two blocking reads filtered by belongTo and belongToId. Each write runs
 * inside one transaction on __db that is ended in a finally block, so an exception part way
 * through rolls back the whole batch. The two entity adapters and the clear statement are built
 * once in the constructor and reused by every call, while each select acquires its own pooled
 * query. Every reader finds columns by name, so column order does not matter, but a missing column
 * throws.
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

import com.tordatix.kana.db.bean.QuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class QuestionDao_Impl implements QuestionDao {
  /**
   * The database every statement here runs against; selectAll also takes its invalidation tracker
   * from it, which is what lets the LiveData refresh after writes.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eight QuestionBean fields with INSERT OR REPLACE, so a row that clashes on a unique
   * key is replaced instead of failing the insert.
   */
  private final EntityInsertionAdapter<QuestionBean> __insertionAdapterOfQuestionBean;

  /**
   * The WHERE clause matches on questionId, so a bean whose questionId is not in the table matches
   * no row and changes nothing, without raising an error.
   */
  private final EntityDeletionOrUpdateAdapter<QuestionBean> __updateAdapterOfQuestionBean;

  /**
   * One DELETE statement shared across clear() calls; each call must acquire it and release it
   * when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionBean = new EntityInsertionAdapter<QuestionBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question` (`questionId`,`belongTo`,`belongToId`,`stemTitle`,`stemVoice`,`stemContent`,`stemIntroduce`,`answer`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionBean value) {
        // Parameter positions 1 to 8 must follow the column order in the INSERT list above, and a
        // null String is bound as SQL NULL rather than skipped.
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getBelongTo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBelongTo());
        }
        if (value.getBelongToId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBelongToId());
        }
        if (value.getStemTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStemTitle());
        }
        if (value.getStemVoice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStemVoice());
        }
        if (value.getStemContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStemContent());
        }
        if (value.getStemIntroduce() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStemIntroduce());
        }
        // The answer column is bound as a long with no null branch, unlike the seven string
        // columns.
        stmt.bindLong(8, value.getAnswer());
      }
    };
    this.__updateAdapterOfQuestionBean = new EntityDeletionOrUpdateAdapter<QuestionBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. Because update() runs inside a transaction,
        // that exception also undoes the beans already updated in the same batch.
        return "UPDATE OR ABORT `question` SET `questionId` = ?,`belongTo` = ?,`belongToId` = ?,`stemTitle` = ?,`stemVoice` = ?,`stemContent` = ?,`stemIntroduce` = ?,`answer` = ? WHERE `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionBean value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getBelongTo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBelongTo());
        }
        if (value.getBelongToId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBelongToId());
        }
        if (value.getStemTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStemTitle());
        }
        if (value.getStemVoice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStemVoice());
        }
        if (value.getStemContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStemContent());
        }
        if (value.getStemIntroduce() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStemIntroduce());
        }
        stmt.bindLong(8, value.getAnswer());
        // Parameter 9 feeds the WHERE clause with the same current questionId that parameter 1
        // writes back. An update therefore cannot move a row to a new questionId. For example, a
        // bean with questionId "q1" rewrites row "q1" in place. A null questionId yields WHERE
        // questionId = NULL, which in SQL matches no row.
        if (value.getQuestionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuestionId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from question";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<QuestionBean> questionBeanList) {
    // Throws if called while a suspending Room transaction is active, because this blocking call
    // opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in list order. An empty list gives an empty result, and the
      // transaction commits nothing.
      List<Long> _result = __insertionAdapterOfQuestionBean.insertAndReturnIdsList(questionBeanList);
      // Reached only after every insert succeeds. If any insert throws, this line is skipped and
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<QuestionBean> questionBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for each bean inside the single transaction opened above. The
      // affected-row count is discarded, so beans that matched no row go unreported.
      __updateAdapterOfQuestionBean.handleMultiple(questionBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and it is released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, this removes every row in the table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuestionBean>> selectAll() {
    final String _sql = "SELECT * FROM question ";
    // There are no bind arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the Callable whenever a write through __db invalidates the "question"
    // table, so observers get a fresh full list after insert, update or clear. The false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"question"}, false, new Callable<List<QuestionBean>>() {
      @Override
      public List<QuestionBean> call() throws Exception {
        // The false asks DBUtil not to copy the cursor into memory, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndexOrThrow(_cursor, "belongTo");
          final int _cursorIndexOfBelongToId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongToId");
          final int _cursorIndexOfStemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stemTitle");
          final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stemVoice");
          final int _cursorIndexOfStemContent = CursorUtil.getColumnIndexOrThrow(_cursor, "stemContent");
          final int _cursorIndexOfStemIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "stemIntroduce");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // The list is presized to the row count so filling it does not trigger resizing.
          final List<QuestionBean> _result = new ArrayList<QuestionBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionBean _item;
            _item = new QuestionBean();
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            final String _tmpBelongTo;
            if (_cursor.isNull(_cursorIndexOfBelongTo)) {
              _tmpBelongTo = null;
            } else {
              _tmpBelongTo = _cursor.getString(_cursorIndexOfBelongTo);
            }
            _item.setBelongTo(_tmpBelongTo);
            final String _tmpBelongToId;
            if (_cursor.isNull(_cursorIndexOfBelongToId)) {
              _tmpBelongToId = null;
            } else {
              _tmpBelongToId = _cursor.getString(_cursorIndexOfBelongToId);
            }
            _item.setBelongToId(_tmpBelongToId);
            final String _tmpStemTitle;
            if (_cursor.isNull(_cursorIndexOfStemTitle)) {
              _tmpStemTitle = null;
            } else {
              _tmpStemTitle = _cursor.getString(_cursorIndexOfStemTitle);
            }
            _item.setStemTitle(_tmpStemTitle);
            final String _tmpStemVoice;
            if (_cursor.isNull(_cursorIndexOfStemVoice)) {
              _tmpStemVoice = null;
            } else {
              _tmpStemVoice = _cursor.getString(_cursorIndexOfStemVoice);
            }
            _item.setStemVoice(_tmpStemVoice);
            final String _tmpStemContent;
            if (_cursor.isNull(_cursorIndexOfStemContent)) {
              _tmpStemContent = null;
            } else {
              _tmpStemContent = _cursor.getString(_cursorIndexOfStemContent);
            }
            _item.setStemContent(_tmpStemContent);
            final String _tmpStemIntroduce;
            if (_cursor.isNull(_cursorIndexOfStemIntroduce)) {
              _tmpStemIntroduce = null;
            } else {
              _tmpStemIntroduce = _cursor.getString(_cursorIndexOfStemIntroduce);
            }
            _item.setStemIntroduce(_tmpStemIntroduce);
            // answer is read as an int with no null check, while each string column gets an
            // explicit NULL-to-null branch.
            _item.setAnswer(_cursor.getInt(_cursorIndexOfAnswer));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this Callable is finalized, not after each run, because
      // the LiveData may rerun the same statement many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuestionBean> selectByLineNumber(final String LineNumberId) {
    // Only rows whose belongTo equals 2 and whose belongToId equals the argument are returned. A
    // null argument binds NULL, and because = NULL is never true, the result is an empty list.
    final String _sql = "SELECT * FROM question WHERE belongTo = 2 AND belongToId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (LineNumberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, LineNumberId);
    }
    // This is a blocking read on the caller's thread, guarded the same way as the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndexOrThrow(_cursor, "belongTo");
      final int _cursorIndexOfBelongToId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongToId");
      final int _cursorIndexOfStemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stemTitle");
      final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stemVoice");
      final int _cursorIndexOfStemContent = CursorUtil.getColumnIndexOrThrow(_cursor, "stemContent");
      final int _cursorIndexOfStemIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "stemIntroduce");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<QuestionBean> _result = new ArrayList<QuestionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionBean _item;
        _item = new QuestionBean();
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpBelongTo;
        if (_cursor.isNull(_cursorIndexOfBelongTo)) {
          _tmpBelongTo = null;
        } else {
          _tmpBelongTo = _cursor.getString(_cursorIndexOfBelongTo);
        }
        _item.setBelongTo(_tmpBelongTo);
        final String _tmpBelongToId;
        if (_cursor.isNull(_cursorIndexOfBelongToId)) {
          _tmpBelongToId = null;
        } else {
          _tmpBelongToId = _cursor.getString(_cursorIndexOfBelongToId);
        }
        _item.setBelongToId(_tmpBelongToId);
        final String _tmpStemTitle;
        if (_cursor.isNull(_cursorIndexOfStemTitle)) {
          _tmpStemTitle = null;
        } else {
          _tmpStemTitle = _cursor.getString(_cursorIndexOfStemTitle);
        }
        _item.setStemTitle(_tmpStemTitle);
        final String _tmpStemVoice;
        if (_cursor.isNull(_cursorIndexOfStemVoice)) {
          _tmpStemVoice = null;
        } else {
          _tmpStemVoice = _cursor.getString(_cursorIndexOfStemVoice);
        }
        _item.setStemVoice(_tmpStemVoice);
        final String _tmpStemContent;
        if (_cursor.isNull(_cursorIndexOfStemContent)) {
          _tmpStemContent = null;
        } else {
          _tmpStemContent = _cursor.getString(_cursorIndexOfStemContent);
        }
        _item.setStemContent(_tmpStemContent);
        final String _tmpStemIntroduce;
        if (_cursor.isNull(_cursorIndexOfStemIntroduce)) {
          _tmpStemIntroduce = null;
        } else {
          _tmpStemIntroduce = _cursor.getString(_cursorIndexOfStemIntroduce);
        }
        _item.setStemIntroduce(_tmpStemIntroduce);
        _item.setAnswer(_cursor.getInt(_cursorIndexOfAnswer));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first and then releasing the statement returns the pooled query for
      // reuse, on both the success path and the failure path.
      _statement.release();
    }
  }

  @Override
  public List<QuestionBean> selectByKana(final String KanaId) {
    // The same lookup as selectByLineNumber, except that belongTo is fixed to 1. A null KanaId
    // likewise yields an empty list.
    final String _sql = "SELECT * FROM question WHERE belongTo = 1 AND belongToId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (KanaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, KanaId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndexOrThrow(_cursor, "belongTo");
      final int _cursorIndexOfBelongToId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongToId");
      final int _cursorIndexOfStemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stemTitle");
      final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stemVoice");
      final int _cursorIndexOfStemContent = CursorUtil.getColumnIndexOrThrow(_cursor, "stemContent");
      final int _cursorIndexOfStemIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "stemIntroduce");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final List<QuestionBean> _result = new ArrayList<QuestionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionBean _item;
        _item = new QuestionBean();
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpBelongTo;
        if (_cursor.isNull(_cursorIndexOfBelongTo)) {
          _tmpBelongTo = null;
        } else {
          _tmpBelongTo = _cursor.getString(_cursorIndexOfBelongTo);
        }
        _item.setBelongTo(_tmpBelongTo);
        final String _tmpBelongToId;
        if (_cursor.isNull(_cursorIndexOfBelongToId)) {
          _tmpBelongToId = null;
        } else {
          _tmpBelongToId = _cursor.getString(_cursorIndexOfBelongToId);
        }
        _item.setBelongToId(_tmpBelongToId);
        final String _tmpStemTitle;
        if (_cursor.isNull(_cursorIndexOfStemTitle)) {
          _tmpStemTitle = null;
        } else {
          _tmpStemTitle = _cursor.getString(_cursorIndexOfStemTitle);
        }
        _item.setStemTitle(_tmpStemTitle);
        final String _tmpStemVoice;
        if (_cursor.isNull(_cursorIndexOfStemVoice)) {
          _tmpStemVoice = null;
        } else {
          _tmpStemVoice = _cursor.getString(_cursorIndexOfStemVoice);
        }
        _item.setStemVoice(_tmpStemVoice);
        final String _tmpStemContent;
        if (_cursor.isNull(_cursorIndexOfStemContent)) {
          _tmpStemContent = null;
        } else {
          _tmpStemContent = _cursor.getString(_cursorIndexOfStemContent);
        }
        _item.setStemContent(_tmpStemContent);
        final String _tmpStemIntroduce;
        if (_cursor.isNull(_cursorIndexOfStemIntroduce)) {
          _tmpStemIntroduce = null;
        } else {
          _tmpStemIntroduce = _cursor.getString(_cursorIndexOfStemIntroduce);
        }
        _item.setStemIntroduce(_tmpStemIntroduce);
        _item.setAnswer(_cursor.getInt(_cursorIndexOfAnswer));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every mapped column is a String or an int, so no type converters
   * are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
