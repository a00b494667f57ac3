/*
 * Stores message rows in the ServiceMsg table and serves them back per user, as plain lists, a
 * single row, an unread count or self-refreshing LiveData. One insert adapter writes all nineteen
 * columns, turning the file, image, video and audio attachments into strings through a shared
 * ServiceMsgConverter, and every query maps rows back with that same converter. Fixed UPDATE and
 * DELETE statements are built once in the constructor and reused by acquire and release around a
 * transaction. Blocking methods first check they are not inside a suspending transaction; the
 * Continuation-taking methods hand their work to CoroutinesRoom.execute, which runs it in a
 * transaction.
 */
package com.tordatix.kana.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordatix.kana.db.ServiceMsgConverter;
import com.tordatix.kana.db.bean.ServiceMsg;
import com.tordatix.kana.db.bean.ServiceMsgAudio;
import com.tordatix.kana.db.bean.ServiceMsgFile;
import com.tordatix.kana.db.bean.ServiceMsgImage;
import com.tordatix.kana.db.bean.ServiceMsgVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ServiceMsgDao over the `ServiceMsg` table; attachments are stored as JSON through ServiceMsgConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceMsgDao_Impl implements ServiceMsgDao {
  // Database that every statement and transaction here runs against. The LiveData queries also
  // register with its invalidation tracker.
  private final RoomDatabase __db;

  // A single converter instance is shared by the insert adapter and every reader, so attachments
  // are encoded and decoded by the same object.
  private final ServiceMsgConverter __serviceMsgConverter = new ServiceMsgConverter();

  // Writes whole ServiceMsg rows; insertServiceMsgList, insertServiceMsg, insertServiceMsgData and
  // insertTempServiceMsg all go through it.
  private final EntityInsertionAdapter<ServiceMsg> __insertionAdapterOfServiceMsg;

  // Deletes by resId; deleteServiceMsg is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteServiceMsg;

  // Flags every row with the given postId as recalled and sets its msgType to 4 in the same
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceMsgRecallByPostId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceMsgReadByResId;

  // Marks a recipient's rows read but leaves msgType 4 and 7 rows alone. These are the same two
  // types that both unread queries skip, so the counts stay consistent with this update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceMsgReadByToUserId;

  // Unconditional delete of all rows, used by delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the insert adapter and five fixed statements up front. Each statement is compiled when
  // it is first acquired and reused afterwards.
  public ServiceMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceMsg = new EntityInsertionAdapter<ServiceMsg>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders, bound 1 to 19 in bind in exactly this column order. Adding or
        // moving a column needs the same change in bind and in every reader below. OR REPLACE
        // means a row that clashes with an existing key replaces the stored row instead of
        // failing, so re-inserting a message overwrites the earlier copy.
        return "INSERT OR REPLACE INTO `ServiceMsg` (`direction`,`resId`,`tempResId`,`postId`,`channelId`,`fromUserId`,`toUserId`,`audioPlayed`,`fileDownLoadProgress`,`read`,`msgType`,`msg`,`createTime`,`recall`,`extra`,`file`,`image`,`video`,`audio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceMsg value) {
        // Primitive ints are bound directly; each nullable string binds SQL NULL when absent.
        stmt.bindLong(1, value.getDirection());
        if (value.getResId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResId());
        }
        if (value.getTempResId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTempResId());
        }
        if (value.getPostId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToUserId());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. Readers turn any non-zero value back into true.
        _tmp = value.getAudioPlayed() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getFileDownLoadProgress());
        final int _tmp_1;
        _tmp_1 = value.getRead() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getMsgType());
        if (value.getMsg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMsg());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateTime());
        }
        // recall is a primitive int, bound as is; updateServiceMsgRecallByPostId later sets it to
        // 1.
        stmt.bindLong(14, value.getRecall());
        if (value.getExtra() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtra());
        }
        // Each attachment object is converted to a string before binding. Whenever the converter
        // returns null, the column receives SQL NULL, so a message lacking that attachment leaves
        // the column empty.
        final String _tmp_2 = __serviceMsgConverter.fileMsgToString(value.getFile());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3 = __serviceMsgConverter.imageMsgToString(value.getImage());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4 = __serviceMsgConverter.videoMsgToString(value.getVideo());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        final String _tmp_5 = __serviceMsgConverter.audioMsgToString(value.getAudio());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteServiceMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ServiceMsg where resId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceMsgRecallByPostId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ServiceMsg set recall = 1, msgType = 4 where postId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceMsgReadByResId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ServiceMsg set read = 1 where resId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceMsgReadByToUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ServiceMsg set read = 1 where toUserId = ? and msgType != 4 and msgType != 7";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ServiceMsg";
        return _query;
      }
    };
  }

  @Override
  public void insertServiceMsgList(final ArrayList<ServiceMsg> serviceMsgList) {
    // All rows go into one transaction. If any bind or insert throws, setTransactionSuccessful is
    // never reached and endTransaction rolls back the rows already written in this call. Row ids
    // are not returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(Iterable) reuses one compiled statement for every element; an empty list commits an
      // empty transaction.
      __insertionAdapterOfServiceMsg.insert(serviceMsgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of a single-row insert, seen from Java: it takes the caller's continuation and
  // returns CoroutinesRoom.execute's result, either Unit or the coroutine-suspended marker.
  // Passing true makes Room run the Callable on its transaction executor, so the caller's thread
  // is not blocked.
  @Override
  public Object insertServiceMsgData(final ServiceMsg serviceMsg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceMsg.insert(serviceMsg);
          __db.setTransactionSuccessful();
          // Unit is returned only after the transaction is marked successful. A thrown insert
          // reaches the coroutine as an exception and the row is rolled back.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking single-row insert on the caller's thread, with the same replace-on-conflict write as
  // the suspend variants.
  @Override
  public void insertServiceMsg(final ServiceMsg serviceMsg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceMsg.insert(serviceMsg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose resId equals the argument. A null argument matches nothing, because
  // resId = NULL is never true in SQL.
  @Override
  public void deleteServiceMsg(final String tempId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens and is returned in
    // finally, so a failed delete does not leave it checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServiceMsg.acquire();
    int _argIndex = 1;
    if (tempId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tempId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteServiceMsg.release(_stmt);
    }
  }

  // Performs the same replace-on-conflict insert as insertServiceMsgData, through the same adapter
  // and transaction steps. Nothing here marks the row as temporary beyond the fields the caller
  // has already set.
  @Override
  public Object insertTempServiceMsg(final ServiceMsg serviceMsg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceMsg.insert(serviceMsg);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body for this method against this DAO inside one transaction.
  // Every write that body makes through this DAO therefore commits together, or rolls back
  // together if the body throws.
  @Override
  public void upDateSelfMsg(final ServiceMsg serviceMsg) {
    __db.beginTransaction();
    try {
      ServiceMsgDao.DefaultImpls.upDateSelfMsg(ServiceMsgDao_Impl.this, serviceMsg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to limitSize rows where the user is either sender or recipient, highest createTime
  // first. For example, with limitSize 20 and 35 matching rows, the list holds the 20 rows at the
  // top of that order.
  @Override
  public List<ServiceMsg> findAllServiceMsgListData(final String userId, final int limitSize) {
    final String _sql = "select * from ServiceMsg where fromUserId = ? or toUserId = ? order by createTime desc limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same userId fills both placeholders. A null userId makes both comparisons false, so the
    // result is then empty.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // limitSize becomes the SQL LIMIT: 0 returns an empty list, and in SQLite a negative value
    // removes the limit.
    _statement.bindLong(_argIndex, limitSize);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal, so it stays open until the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, so the column order of SELECT * does not
      // matter. A column missing from the table makes this throw IllegalArgumentException.
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfTempResId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempResId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
      final int _cursorIndexOfFileDownLoadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownLoadProgress");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      // Capacity matches the row count, so the list does not grow while it is filled.
      final List<ServiceMsg> _result = new ArrayList<ServiceMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceMsg _item;
        // Rows are built with the no-argument constructor and then one setter per column, unlike
        // OptionBean, which is built through its constructor.
        _item = new ServiceMsg();
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        final String _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getString(_cursorIndexOfResId);
        }
        _item.setResId(_tmpResId);
        final String _tmpTempResId;
        if (_cursor.isNull(_cursorIndexOfTempResId)) {
          _tmpTempResId = null;
        } else {
          _tmpTempResId = _cursor.getString(_cursorIndexOfTempResId);
        }
        _item.setTempResId(_tmpTempResId);
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        _item.setPostId(_tmpPostId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _tmpToUserId = null;
        } else {
          _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        _item.setToUserId(_tmpToUserId);
        final boolean _tmpAudioPlayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioPlayed);
        // Any non-zero stored value reads back as true, matching the 1 or 0 written by the insert
        // adapter.
        _tmpAudioPlayed = _tmp != 0;
        _item.setAudioPlayed(_tmpAudioPlayed);
        _item.setFileDownLoadProgress(_cursor.getInt(_cursorIndexOfFileDownLoadProgress));
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_1 != 0;
        _item.setRead(_tmpRead);
        _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        _item.setRecall(_cursor.getInt(_cursorIndexOfRecall));
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final ServiceMsgFile _tmpFile;
        final String _tmp_2;
        // A NULL column hands null to the converter; the converter alone decides which object, or
        // null, the message then carries.
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFile);
        }
        _tmpFile = __serviceMsgConverter.stringToFileMsg(_tmp_2);
        _item.setFile(_tmpFile);
        final ServiceMsgImage _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = __serviceMsgConverter.stringToImageMsg(_tmp_3);
        _item.setImage(_tmpImage);
        final ServiceMsgVideo _tmpVideo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfVideo);
        }
        _tmpVideo = __serviceMsgConverter.stringToVideoMsg(_tmp_4);
        _item.setVideo(_tmpVideo);
        final ServiceMsgAudio _tmpAudio;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __serviceMsgConverter.stringToAudioMsg(_tmp_5);
        _item.setAudio(_tmpAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query both happen even if a converter throws
      // while mapping a row.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ServiceMsg>> findAllServiceMsgListDataObserve(final String userId) {
    // The inner query picks the 50 rows with the highest createTime for the user, and the outer
    // query re-sorts those 50 ascending. Example: with 120 matching rows, the LiveData holds the
    // 71st to 120th rows by createTime, oldest first, and never more than 50.
    final String _sql = "select * from (select * from ServiceMsg where fromUserId = ? or toUserId = ? order by createTime desc limit 50) order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable runs again whenever a write invalidates the ServiceMsg table while the LiveData
    // is active, reusing the same bound _statement each time. The false flag means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ServiceMsg"}, false, new Callable<List<ServiceMsg>>() {
      @Override
      public List<ServiceMsg> call() throws Exception {
        // Runs on Room's query executor on each refresh. The cursor is closed every run, but the
        // statement is kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfTempResId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempResId");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
          final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
          final int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
          final int _cursorIndexOfFileDownLoadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownLoadProgress");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          // Each refresh builds a fresh list of new ServiceMsg objects, so observers get new
          // instances every time rather than edited old ones.
          final List<ServiceMsg> _result = new ArrayList<ServiceMsg>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceMsg _item;
            _item = new ServiceMsg();
            _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
            final String _tmpResId;
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _tmpResId = null;
            } else {
              _tmpResId = _cursor.getString(_cursorIndexOfResId);
            }
            _item.setResId(_tmpResId);
            final String _tmpTempResId;
            if (_cursor.isNull(_cursorIndexOfTempResId)) {
              _tmpTempResId = null;
            } else {
              _tmpTempResId = _cursor.getString(_cursorIndexOfTempResId);
            }
            _item.setTempResId(_tmpTempResId);
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _item.setPostId(_tmpPostId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpFromUserId;
            if (_cursor.isNull(_cursorIndexOfFromUserId)) {
              _tmpFromUserId = null;
            } else {
              _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
            }
            _item.setFromUserId(_tmpFromUserId);
            final String _tmpToUserId;
            if (_cursor.isNull(_cursorIndexOfToUserId)) {
              _tmpToUserId = null;
            } else {
              _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
            }
            _item.setToUserId(_tmpToUserId);
            final boolean _tmpAudioPlayed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudioPlayed);
            _tmpAudioPlayed = _tmp != 0;
            _item.setAudioPlayed(_tmpAudioPlayed);
            _item.setFileDownLoadProgress(_cursor.getInt(_cursorIndexOfFileDownLoadProgress));
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            _item.setRead(_tmpRead);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            _item.setMsg(_tmpMsg);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            _item.setRecall(_cursor.getInt(_cursorIndexOfRecall));
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final ServiceMsgFile _tmpFile;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpFile = __serviceMsgConverter.stringToFileMsg(_tmp_2);
            _item.setFile(_tmpFile);
            final ServiceMsgImage _tmpImage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __serviceMsgConverter.stringToImageMsg(_tmp_3);
            _item.setImage(_tmpImage);
            final ServiceMsgVideo _tmpVideo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVideo);
            }
            _tmpVideo = __serviceMsgConverter.stringToVideoMsg(_tmp_4);
            _item.setVideo(_tmpVideo);
            final ServiceMsgAudio _tmpAudio;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __serviceMsgConverter.stringToAudioMsg(_tmp_5);
            _item.setAudio(_tmpAudio);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because every
      // refresh binds through it. Releasing it after the first run would return it to the pool
      // while it is still needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row with the given postId, in whatever order SQLite yields, because the SQL has
  // no ORDER BY. After updateServiceMsgRecallByPostId these rows carry recall 1 and msgType 4.
  @Override
  public List<ServiceMsg> findRecallMsgByPostId(final String postId) {
    final String _sql = "select * from ServiceMsg where postId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfTempResId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempResId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
      final int _cursorIndexOfFileDownLoadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownLoadProgress");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      // An empty result set gives an empty list, never null.
      final List<ServiceMsg> _result = new ArrayList<ServiceMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceMsg _item;
        _item = new ServiceMsg();
        _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        final String _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getString(_cursorIndexOfResId);
        }
        _item.setResId(_tmpResId);
        final String _tmpTempResId;
        if (_cursor.isNull(_cursorIndexOfTempResId)) {
          _tmpTempResId = null;
        } else {
          _tmpTempResId = _cursor.getString(_cursorIndexOfTempResId);
        }
        _item.setTempResId(_tmpTempResId);
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        _item.setPostId(_tmpPostId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _tmpToUserId = null;
        } else {
          _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        _item.setToUserId(_tmpToUserId);
        final boolean _tmpAudioPlayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioPlayed);
        _tmpAudioPlayed = _tmp != 0;
        _item.setAudioPlayed(_tmpAudioPlayed);
        _item.setFileDownLoadProgress(_cursor.getInt(_cursorIndexOfFileDownLoadProgress));
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_1 != 0;
        _item.setRead(_tmpRead);
        _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        _item.setRecall(_cursor.getInt(_cursorIndexOfRecall));
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final ServiceMsgFile _tmpFile;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFile);
        }
        _tmpFile = __serviceMsgConverter.stringToFileMsg(_tmp_2);
        _item.setFile(_tmpFile);
        final ServiceMsgImage _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = __serviceMsgConverter.stringToImageMsg(_tmp_3);
        _item.setImage(_tmpImage);
        final ServiceMsgVideo _tmpVideo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfVideo);
        }
        _tmpVideo = __serviceMsgConverter.stringToVideoMsg(_tmp_4);
        _item.setVideo(_tmpVideo);
        final ServiceMsgAudio _tmpAudio;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __serviceMsgConverter.stringToAudioMsg(_tmp_5);
        _item.setAudio(_tmpAudio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Updates every row that shares the postId in one statement, not just one row. A null postId
  // matches nothing, and the affected-row count from executeUpdateDelete is discarded.
  @Override
  public void updateServiceMsgRecallByPostId(final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceMsgRecallByPostId.acquire();
    int _argIndex = 1;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServiceMsgRecallByPostId.release(_stmt);
    }
  }

  // Suspend form: the statement is acquired inside the Callable, so acquire, bind, update and
  // release all happen on the transaction executor thread rather than the caller's.
  @Override
  public Object updateServiceMsgReadByResId(final String resId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceMsgReadByResId.acquire();
        int _argIndex = 1;
        if (resId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateServiceMsgReadByResId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks every row addressed to userId read in one statement, except msgType 4 and 7 rows. Rows
  // that match the user only through fromUserId are not touched.
  @Override
  public void updateServiceMsgReadByToUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceMsgReadByToUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServiceMsgReadByToUserId.release(_stmt);
    }
  }

  // Returns the first row addressed to userId, or null when none matches; any further rows are not
  // read. The SQL has no ORDER BY, so when several rows match, SQLite decides which one comes
  // first.
  @Override
  public ServiceMsg findNotifyServiceMsg(final String userId) {
    final String _sql = "select * from ServiceMsg where toUserId = ?";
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
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfTempResId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempResId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
      final int _cursorIndexOfFileDownLoadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownLoadProgress");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final ServiceMsg _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new ServiceMsg();
        _result.setDirection(_cursor.getInt(_cursorIndexOfDirection));
        final String _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getString(_cursorIndexOfResId);
        }
        _result.setResId(_tmpResId);
        final String _tmpTempResId;
        if (_cursor.isNull(_cursorIndexOfTempResId)) {
          _tmpTempResId = null;
        } else {
          _tmpTempResId = _cursor.getString(_cursorIndexOfTempResId);
        }
        _result.setTempResId(_tmpTempResId);
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        _result.setPostId(_tmpPostId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        _result.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        if (_cursor.isNull(_cursorIndexOfToUserId)) {
          _tmpToUserId = null;
        } else {
          _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        }
        _result.setToUserId(_tmpToUserId);
        final boolean _tmpAudioPlayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioPlayed);
        _tmpAudioPlayed = _tmp != 0;
        _result.setAudioPlayed(_tmpAudioPlayed);
        _result.setFileDownLoadProgress(_cursor.getInt(_cursorIndexOfFileDownLoadProgress));
        final boolean _tmpRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp_1 != 0;
        _result.setRead(_tmpRead);
        _result.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _result.setMsg(_tmpMsg);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        _result.setRecall(_cursor.getInt(_cursorIndexOfRecall));
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final ServiceMsgFile _tmpFile;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFile);
        }
        // Attachments go through the same converter calls as in the list queries, so a single row
        // decodes exactly like a list entry.
        _tmpFile = __serviceMsgConverter.stringToFileMsg(_tmp_2);
        _result.setFile(_tmpFile);
        final ServiceMsgImage _tmpImage;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = __serviceMsgConverter.stringToImageMsg(_tmp_3);
        _result.setImage(_tmpImage);
        final ServiceMsgVideo _tmpVideo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfVideo);
        }
        _tmpVideo = __serviceMsgConverter.stringToVideoMsg(_tmp_4);
        _result.setVideo(_tmpVideo);
        final ServiceMsgAudio _tmpAudio;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAudio);
        }
        _tmpAudio = __serviceMsgConverter.stringToAudioMsg(_tmp_5);
        _result.setAudio(_tmpAudio);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released here, after one read, because this result is not observed.
      _statement.release();
    }
  }

  // Observes full unread rows for every recipient and skips msgType 4 and 7. Unlike
  // findUnreadMsgCountDataAsy, it has no toUserId filter and yields rows rather than a number.
  @Override
  public LiveData<List<ServiceMsg>> findUnreadMsgCountData() {
    final String _sql = "select * from ServiceMsg where read = 0 and msgType != 4 and msgType != 7";
    // Zero bind arguments, since the SQL text alone selects the rows; the LiveData keeps this
    // pooled query for its refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ServiceMsg"}, false, new Callable<List<ServiceMsg>>() {
      @Override
      public List<ServiceMsg> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfTempResId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempResId");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
          final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
          final int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
          final int _cursorIndexOfFileDownLoadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDownLoadProgress");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "recall");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final List<ServiceMsg> _result = new ArrayList<ServiceMsg>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceMsg _item;
            _item = new ServiceMsg();
            _item.setDirection(_cursor.getInt(_cursorIndexOfDirection));
            final String _tmpResId;
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _tmpResId = null;
            } else {
              _tmpResId = _cursor.getString(_cursorIndexOfResId);
            }
            _item.setResId(_tmpResId);
            final String _tmpTempResId;
            if (_cursor.isNull(_cursorIndexOfTempResId)) {
              _tmpTempResId = null;
            } else {
              _tmpTempResId = _cursor.getString(_cursorIndexOfTempResId);
            }
            _item.setTempResId(_tmpTempResId);
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _item.setPostId(_tmpPostId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpFromUserId;
            if (_cursor.isNull(_cursorIndexOfFromUserId)) {
              _tmpFromUserId = null;
            } else {
              _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
            }
            _item.setFromUserId(_tmpFromUserId);
            final String _tmpToUserId;
            if (_cursor.isNull(_cursorIndexOfToUserId)) {
              _tmpToUserId = null;
            } else {
              _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
            }
            _item.setToUserId(_tmpToUserId);
            final boolean _tmpAudioPlayed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudioPlayed);
            _tmpAudioPlayed = _tmp != 0;
            _item.setAudioPlayed(_tmpAudioPlayed);
            _item.setFileDownLoadProgress(_cursor.getInt(_cursorIndexOfFileDownLoadProgress));
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            _item.setRead(_tmpRead);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            _item.setMsg(_tmpMsg);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            _item.setRecall(_cursor.getInt(_cursorIndexOfRecall));
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item.setExtra(_tmpExtra);
            final ServiceMsgFile _tmpFile;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpFile = __serviceMsgConverter.stringToFileMsg(_tmp_2);
            _item.setFile(_tmpFile);
            final ServiceMsgImage _tmpImage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __serviceMsgConverter.stringToImageMsg(_tmp_3);
            _item.setImage(_tmpImage);
            final ServiceMsgVideo _tmpVideo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVideo);
            }
            _tmpVideo = __serviceMsgConverter.stringToVideoMsg(_tmp_4);
            _item.setVideo(_tmpVideo);
            final ServiceMsgAudio _tmpAudio;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAudio);
            }
            _tmpAudio = __serviceMsgConverter.stringToAudioMsg(_tmp_5);
            _item.setAudio(_tmpAudio);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Follows the same rule as the other LiveData query: the statement goes back to the pool
      // only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking count of unread rows addressed to userId, using the same msgType 4 and 7 exclusion as
  // updateServiceMsgReadByToUserId. For example, if 3 such rows are unread, calling that update
  // for the same user and then this method gives 0, provided nothing is inserted in between.
  @Override
  public int findUnreadMsgCountDataAsy(final String userId) {
    final String _sql = "select count(*) from ServiceMsg where read = 0 and toUserId = ? and msgType != 4 and msgType != 7";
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
      final int _result;
      // count(*) always produces one row, so the 0 fallback only covers a cursor that returns no
      // row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend clear of the whole table in one transaction. Once it commits, both LiveData queries
  // above are invalidated and re-run on an empty table.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the Callable so the statement is used only on the thread running the
        // transaction, then returned in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty: no converter has to be supplied from outside, because this class creates its own
  // ServiceMsgConverter in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
