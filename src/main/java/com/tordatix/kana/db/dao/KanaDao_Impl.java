/*
 * Maps KanaBean objects to rows of the kana table and back. Writes use prepared adapters: insert
 * replaces any row with the same kana_id, update rewrites every column of the row whose kana_id
 * matches, and clear deletes all rows. Each write runs in its own transaction. select and
 * selectAll return LiveData whose query reruns whenever the tracker reports a write to kana, while
 * selectByLineNumber and selectByKanaId query once on the calling thread. Every read rebuilds
 * beans column by column through setters.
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

import com.tordatix.kana.db.bean.KanaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements KanaDao over the `kana` table; the word and question lists of a KanaBean are not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KanaDao_Impl implements KanaDao {
  // The shared database supplies the transactions, the query pool and the invalidation tracker
  // that every method here relies on.
  private final RoomDatabase __db;

  // Compiled once and reused for each bean; binds the thirteen columns in the order of its column
  // list.
  private final EntityInsertionAdapter<KanaBean> __insertionAdapterOfKanaBean;

  // Runs one UPDATE per bean, matched on the bean's own kana_id.
  private final EntityDeletionOrUpdateAdapter<KanaBean> __updateAdapterOfKanaBean;

  // Holds the delete statement; it reuses one compiled statement while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public KanaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKanaBean = new EntityInsertionAdapter<KanaBean>(__db) {
      @Override
      public String createQuery() {
        // On a kana_id clash, OR REPLACE deletes the old row before inserting, so inserting the
        // same list twice leaves the row count unchanged.
        return "INSERT OR REPLACE INTO `kana` (`typeNumber`,`line_number`,`kana_id`,`katakana`,`hiragana`,`romaji`,`type`,`isLock`,`voiceUrl`,`videoUrl`,`videoCoverimg`,`associateUrl`,`wordFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KanaBean value) {
        // Indices follow the column list above: typeNumber is 1, isLock is 8 and wordFrom is 13.
        // Reordering the columns means renumbering every bind.
        stmt.bindLong(1, value.getTypeNumber());
        stmt.bindLong(2, value.getLineNumber());
        // A null string is bound as SQL NULL. The column is NOT NULL and has no default, so under
        // OR REPLACE SQLite falls back to abort and the whole insert call fails.
        if (value.getKanaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKanaId());
        }
        if (value.getKatakana() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKatakana());
        }
        if (value.getHiragana() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHiragana());
        }
        if (value.getRomaji() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRomaji());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // isLock() supplies a number that is stored as is; reads pass it back unchanged through
        // setLock.
        stmt.bindLong(8, value.isLock());
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVoiceUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        if (value.getVideoCoverimg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideoCoverimg());
        }
        if (value.getAssociateUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssociateUrl());
        }
        if (value.getWordFrom() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWordFrom());
        }
      }
    };
    // The update adapter binds the same thirteen values plus the key for the WHERE clause.
    this.__updateAdapterOfKanaBean = new EntityDeletionOrUpdateAdapter<KanaBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure on any bean throws, and because update wraps the list in
        // one transaction, the whole list rolls back.
        return "UPDATE OR ABORT `kana` SET `typeNumber` = ?,`line_number` = ?,`kana_id` = ?,`katakana` = ?,`hiragana` = ?,`romaji` = ?,`type` = ?,`isLock` = ?,`voiceUrl` = ?,`videoUrl` = ?,`videoCoverimg` = ?,`associateUrl` = ?,`wordFrom` = ? WHERE `kana_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KanaBean value) {
        stmt.bindLong(1, value.getTypeNumber());
        stmt.bindLong(2, value.getLineNumber());
        if (value.getKanaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKanaId());
        }
        if (value.getKatakana() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKatakana());
        }
        if (value.getHiragana() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHiragana());
        }
        if (value.getRomaji() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRomaji());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.isLock());
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVoiceUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        if (value.getVideoCoverimg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideoCoverimg());
        }
        if (value.getAssociateUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssociateUrl());
        }
        if (value.getWordFrom() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWordFrom());
        }
        // Placeholder 14 is the WHERE key and takes the same kana_id as column 3, so this
        // statement never changes a row's key. A bean with no matching row changes nothing and
        // raises no error.
        if (value.getKanaId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKanaId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes every row, whatever its line number.
        final String _query = "delete from kana";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<KanaBean> kanas) {
    // Refuses to run inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per bean in list order. A failure on any bean rolls back the earlier
      // inserts, and an empty list gives back an empty list.
      List<Long> _result = __insertionAdapterOfKanaBean.insertAndReturnIdsList(kanas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire comes before the transaction and release sits in finally, so the statement is handed
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; callers cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Observable form of selectByLineNumber: runs the same query, but delivers the result through
  // LiveData instead of returning it.
  @Override
  public LiveData<List<KanaBean>> select(final int lineNumber) {
    final String _sql = "select * from kana where line_number = ?";
    // Takes a pooled query object with room for one argument; it stays bound to lineNumber for as
    // long as the LiveData exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineNumber);
    // Watches only kana. The Callable runs on Room's query executor when the LiveData becomes
    // active and after each write to kana, so a clear followed by insert delivers a fresh list.
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"kana"}, false, new Callable<List<KanaBean>>() {
      @Override
      public List<KanaBean> call() throws Exception {
        // false reads rows straight from the cursor without copying them first; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the loop does not depend on the
          // column order of select *; an absent column throws IllegalArgumentException.
          final int _cursorIndexOfTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNumber");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
          final int _cursorIndexOfAssociateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "associateUrl");
          final int _cursorIndexOfWordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFrom");
          // Sized to the row count. A line number with no rows yields an empty list, never null.
          final List<KanaBean> _result = new ArrayList<KanaBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KanaBean _item;
            _item = new KanaBean();
            _item.setTypeNumber(_cursor.getInt(_cursorIndexOfTypeNumber));
            _item.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
            final String _tmpKanaId;
            // NULL maps to null here, but the schema makes these columns NOT NULL, so rows stored
            // through this class always take the else branch.
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKanaId = null;
            } else {
              _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
            }
            _item.setKanaId(_tmpKanaId);
            final String _tmpKatakana;
            if (_cursor.isNull(_cursorIndexOfKatakana)) {
              _tmpKatakana = null;
            } else {
              _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
            }
            _item.setKatakana(_tmpKatakana);
            final String _tmpHiragana;
            if (_cursor.isNull(_cursorIndexOfHiragana)) {
              _tmpHiragana = null;
            } else {
              _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
            }
            _item.setHiragana(_tmpHiragana);
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            _item.setRomaji(_tmpRomaji);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            // The stored integer goes to setLock unchanged, matching how insert wrote it.
            _item.setLock(_cursor.getInt(_cursorIndexOfIsLock));
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            _item.setVoiceUrl(_tmpVoiceUrl);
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
            final String _tmpAssociateUrl;
            if (_cursor.isNull(_cursorIndexOfAssociateUrl)) {
              _tmpAssociateUrl = null;
            } else {
              _tmpAssociateUrl = _cursor.getString(_cursorIndexOfAssociateUrl);
            }
            _item.setAssociateUrl(_tmpAssociateUrl);
            final String _tmpWordFrom;
            if (_cursor.isNull(_cursorIndexOfWordFrom)) {
              _tmpWordFrom = null;
            } else {
              _tmpWordFrom = _cursor.getString(_cursorIndexOfWordFrom);
            }
            _item.setWordFrom(_tmpWordFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound so later reruns can reuse
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this Callable is garbage collected, because every
        // refresh of the LiveData reuses the same bound statement.
        _statement.release();
      }
    });
  }

  // Blocking counterpart of select: one query on the calling thread, with no notice of later
  // writes.
  @Override
  public List<KanaBean> selectByLineNumber(final int lineNumber) {
    final String _sql = "select * from kana where line_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineNumber);
    // The assertion comes before the query, so a call from inside a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNumber");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
      final int _cursorIndexOfAssociateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "associateUrl");
      final int _cursorIndexOfWordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFrom");
      // Rows come back in whatever order SQLite returns them; the query has no ORDER BY.
      final List<KanaBean> _result = new ArrayList<KanaBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KanaBean _item;
        _item = new KanaBean();
        _item.setTypeNumber(_cursor.getInt(_cursorIndexOfTypeNumber));
        _item.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
        final String _tmpKanaId;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKanaId = null;
        } else {
          _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
        }
        _item.setKanaId(_tmpKanaId);
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        _item.setKatakana(_tmpKatakana);
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        _item.setHiragana(_tmpHiragana);
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        _item.setRomaji(_tmpRomaji);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setLock(_cursor.getInt(_cursorIndexOfIsLock));
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        _item.setVoiceUrl(_tmpVoiceUrl);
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
        final String _tmpAssociateUrl;
        if (_cursor.isNull(_cursorIndexOfAssociateUrl)) {
          _tmpAssociateUrl = null;
        } else {
          _tmpAssociateUrl = _cursor.getString(_cursorIndexOfAssociateUrl);
        }
        _item.setAssociateUrl(_tmpAssociateUrl);
        final String _tmpWordFrom;
        if (_cursor.isNull(_cursorIndexOfWordFrom)) {
          _tmpWordFrom = null;
        } else {
          _tmpWordFrom = _cursor.getString(_cursorIndexOfWordFrom);
        }
        _item.setWordFrom(_tmpWordFrom);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are both released here, because nothing keeps the statement
      // after this call returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Unfiltered observable list of every row; the query takes no arguments, so nothing is bound.
  @Override
  public LiveData<List<KanaBean>> selectAll() {
    final String _sql = "select * from kana";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same tracking as select: any write to kana reruns the full-table query and delivers the new
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"kana"}, false, new Callable<List<KanaBean>>() {
      @Override
      public List<KanaBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNumber");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
          final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
          final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
          final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
          final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
          final int _cursorIndexOfAssociateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "associateUrl");
          final int _cursorIndexOfWordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFrom");
          final List<KanaBean> _result = new ArrayList<KanaBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KanaBean _item;
            _item = new KanaBean();
            _item.setTypeNumber(_cursor.getInt(_cursorIndexOfTypeNumber));
            _item.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
            final String _tmpKanaId;
            if (_cursor.isNull(_cursorIndexOfKanaId)) {
              _tmpKanaId = null;
            } else {
              _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
            }
            _item.setKanaId(_tmpKanaId);
            final String _tmpKatakana;
            if (_cursor.isNull(_cursorIndexOfKatakana)) {
              _tmpKatakana = null;
            } else {
              _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
            }
            _item.setKatakana(_tmpKatakana);
            final String _tmpHiragana;
            if (_cursor.isNull(_cursorIndexOfHiragana)) {
              _tmpHiragana = null;
            } else {
              _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
            }
            _item.setHiragana(_tmpHiragana);
            final String _tmpRomaji;
            if (_cursor.isNull(_cursorIndexOfRomaji)) {
              _tmpRomaji = null;
            } else {
              _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
            }
            _item.setRomaji(_tmpRomaji);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _item.setLock(_cursor.getInt(_cursorIndexOfIsLock));
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            _item.setVoiceUrl(_tmpVoiceUrl);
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
            final String _tmpAssociateUrl;
            if (_cursor.isNull(_cursorIndexOfAssociateUrl)) {
              _tmpAssociateUrl = null;
            } else {
              _tmpAssociateUrl = _cursor.getString(_cursorIndexOfAssociateUrl);
            }
            _item.setAssociateUrl(_tmpAssociateUrl);
            final String _tmpWordFrom;
            if (_cursor.isNull(_cursorIndexOfWordFrom)) {
              _tmpWordFrom = null;
            } else {
              _tmpWordFrom = _cursor.getString(_cursorIndexOfWordFrom);
            }
            _item.setWordFrom(_tmpWordFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in select, the query object is released only when this Callable is collected, since
      // every refresh rebinds nothing and reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single-row lookup by key; returns null when no row matches.
  @Override
  public KanaBean selectByKanaId(final int kanaid) {
    final String _sql = "select * from kana where kana_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kanaid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNumber");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "line_number");
      final int _cursorIndexOfKanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "kana_id");
      final int _cursorIndexOfKatakana = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana");
      final int _cursorIndexOfHiragana = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana");
      final int _cursorIndexOfRomaji = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoCoverimg = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverimg");
      final int _cursorIndexOfAssociateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "associateUrl");
      final int _cursorIndexOfWordFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFrom");
      final KanaBean _result;
      // moveToFirst reads at most one row, and kana_id is the primary key, so at most one row can
      // match. No match leaves the result null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new KanaBean();
        _result.setTypeNumber(_cursor.getInt(_cursorIndexOfTypeNumber));
        _result.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
        final String _tmpKanaId;
        if (_cursor.isNull(_cursorIndexOfKanaId)) {
          _tmpKanaId = null;
        } else {
          _tmpKanaId = _cursor.getString(_cursorIndexOfKanaId);
        }
        _result.setKanaId(_tmpKanaId);
        final String _tmpKatakana;
        if (_cursor.isNull(_cursorIndexOfKatakana)) {
          _tmpKatakana = null;
        } else {
          _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana);
        }
        _result.setKatakana(_tmpKatakana);
        final String _tmpHiragana;
        if (_cursor.isNull(_cursorIndexOfHiragana)) {
          _tmpHiragana = null;
        } else {
          _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana);
        }
        _result.setHiragana(_tmpHiragana);
        final String _tmpRomaji;
        if (_cursor.isNull(_cursorIndexOfRomaji)) {
          _tmpRomaji = null;
        } else {
          _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji);
        }
        _result.setRomaji(_tmpRomaji);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        _result.setLock(_cursor.getInt(_cursorIndexOfIsLock));
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        _result.setVoiceUrl(_tmpVoiceUrl);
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
        final String _tmpAssociateUrl;
        if (_cursor.isNull(_cursorIndexOfAssociateUrl)) {
          _tmpAssociateUrl = null;
        } else {
          _tmpAssociateUrl = _cursor.getString(_cursorIndexOfAssociateUrl);
        }
        _result.setAssociateUrl(_tmpAssociateUrl);
        final String _tmpWordFrom;
        if (_cursor.isNull(_cursorIndexOfWordFrom)) {
          _tmpWordFrom = null;
        } else {
          _tmpWordFrom = _cursor.getString(_cursorIndexOfWordFrom);
        }
        _result.setWordFrom(_tmpWordFrom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released at once because this lookup keeps nothing for later.
      _statement.release();
    }
  }

  // Each bean's kana_id picks the row to rewrite; the other twelve columns are all overwritten,
  // including any left at their default values.
  @Override
  public void update(final List<KanaBean> kanas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean inside the transaction above. A bean whose
      // kana_id matches no row is passed over silently, and an abort on any bean rolls back the
      // whole list.
      __updateAdapterOfKanaBean.handleMultiple(kanas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Declares no type converters, since every stored field is a plain integer or string;
  // AppDatabase_Impl reads this list when it gathers required converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
