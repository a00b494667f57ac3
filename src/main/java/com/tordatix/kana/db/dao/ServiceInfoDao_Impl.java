/*
 * Implements ServiceInfoDao for the ServiceInfo table, which holds a resId and a hasHistory flag
 * stored as 0 or 1. Insert and delete are suspend functions that run through
 * CoroutinesRoom.execute inside a transaction. insertNewServiceInfo runs the interface's default
 * body within withTransaction, so whatever DAO calls that body makes share one transaction. The
 * two reads map only the first row that SQLite returns. One read exposes it as LiveData that
 * refreshes on any ServiceInfo change, and the other is a blocking call that returns null when the
 * table is empty.
 */
package com.tordatix.kana.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordatix.kana.db.ServiceInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ServiceInfoDao_Impl implements ServiceInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceInfo> __insertionAdapterOfServiceInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServiceInfo;

  public ServiceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceInfo = new EntityInsertionAdapter<ServiceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that clashes on a unique key instead of throwing.
        return "INSERT OR REPLACE INTO `ServiceInfo` (`resId`,`hasHistory`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceInfo value) {
        if (value.getResId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        _tmp = value.getHasHistory() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfDeleteServiceInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ServiceInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insertServiceInfo(final ServiceInfo serviceInfo,
      Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional call, so CoroutinesRoom runs the Callable on
    // Room's transaction context and suspends the caller until it completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceInfo.insert(serviceInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertNewServiceInfo(final ServiceInfo serviceInfo,
      Continuation<? super Unit> $completion) {
    // The body comes from the interface's default implementation, called with this DAO as the
    // receiver. Wrapping it in withTransaction lets any DAO methods it calls join one suspending
    // transaction, so they commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ServiceInfoDao.DefaultImpls.insertNewServiceInfo(ServiceInfoDao_Impl.this, serviceInfo, __cont), $completion);
  }

  @Override
  public Object deleteServiceInfo(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared delete statement is acquired inside the Callable and released in finally
        // after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServiceInfo.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteServiceInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<ServiceInfo> findServiceInfoData() {
    // LIMIT 1 without ORDER BY maps only the first row SQLite yields. The LiveData reruns this
    // query after any write to ServiceInfo.
    final String _sql = "select * from ServiceInfo limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ServiceInfo"}, false, new Callable<ServiceInfo>() {
      @Override
      public ServiceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHistory");
          final ServiceInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new ServiceInfo();
            final String _tmpResId;
            if (_cursor.isNull(_cursorIndexOfResId)) {
              _tmpResId = null;
            } else {
              _tmpResId = _cursor.getString(_cursorIndexOfResId);
            }
            _result.setResId(_tmpResId);
            final boolean _tmpHasHistory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasHistory);
            _tmpHasHistory = _tmp != 0;
            _result.setHasHistory(_tmpHasHistory);
          } else {
            // An empty table makes moveToFirst return false, so observers receive null instead of
            // an object with default fields.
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

  @Override
  public ServiceInfo findServiceInfo() {
    final String _sql = "select * from ServiceInfo limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read that throws if called while a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfHasHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHistory");
      final ServiceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new ServiceInfo();
        final String _tmpResId;
        if (_cursor.isNull(_cursorIndexOfResId)) {
          _tmpResId = null;
        } else {
          _tmpResId = _cursor.getString(_cursorIndexOfResId);
        }
        _result.setResId(_tmpResId);
        final boolean _tmpHasHistory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasHistory);
        _tmpHasHistory = _tmp != 0;
        _result.setHasHistory(_tmpHasHistory);
      } else {
        // Callers get null when the table has no rows, for example right after deleteServiceInfo.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because resId is a String and hasHistory is converted to and from an int
   * directly, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
