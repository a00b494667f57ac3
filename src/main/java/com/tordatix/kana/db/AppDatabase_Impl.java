/*
 * Opens and serves the app's Room database. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates ten tables plus Room's master row at schema version 2, and records the open database for
 * queries. The invalidation tracker watches the same ten tables, so LiveData queries rerun after
 * writes to them. clearAllTables empties all ten in one transaction. Each DAO accessor creates its
 * implementation once, on first use, with double-checked locking over a volatile field.
 */
package com.tordatix.kana.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.tordatix.kana.db.dao.KanaDao;
import com.tordatix.kana.db.dao.KanaDao_Impl;
import com.tordatix.kana.db.dao.UserKanaDao;
import com.tordatix.kana.db.dao.UserKanaDao_Impl;
import com.tordatix.kana.db.dao.QuestionDao;
import com.tordatix.kana.db.dao.QuestionDao_Impl;
import com.tordatix.kana.db.dao.WordDao;
import com.tordatix.kana.db.dao.WordDao_Impl;
import com.tordatix.kana.db.dao.OptionDao;
import com.tordatix.kana.db.dao.OptionDao_Impl;
import com.tordatix.kana.db.dao.LineInfoDao;
import com.tordatix.kana.db.dao.LineInfoDao_Impl;
import com.tordatix.kana.db.dao.WriteDao;
import com.tordatix.kana.db.dao.WriteDao_Impl;
import com.tordatix.kana.db.dao.ServiceInfoDao;
import com.tordatix.kana.db.dao.ServiceInfoDao_Impl;
import com.tordatix.kana.db.dao.ServiceMsgDao;
import com.tordatix.kana.db.dao.ServiceMsgDao_Impl;
import com.tordatix.kana.db.dao.UserLineInfoDao;
import com.tordatix.kana.db.dao.UserLineInfoDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's database class for AppDatabase; Room.databaseBuilder finds it by name. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor; volatile lets other threads see
  // the finished object without taking the lock.
  private volatile KanaDao _kanaDao;

  private volatile UserKanaDao _userKanaDao;

  private volatile QuestionDao _questionDao;

  private volatile WordDao _wordDao;

  private volatile OptionDao _optionDao;

  private volatile LineInfoDao _lineInfoDao;

  private volatile WriteDao _writeDao;

  private volatile ServiceInfoDao _serviceInfoDao;

  private volatile ServiceMsgDao _serviceMsgDao;

  private volatile UserLineInfoDao _userLineInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate(2) carries schema version 2; RoomOpenHelper compares it with the version stored in
    // the database file to decide whether to create the tables or run migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // kana is keyed on kana_id alone, so an INSERT OR REPLACE of a second bean with the same
        // kana_id leaves a single row holding the newer values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kana` (`typeNumber` INTEGER NOT NULL, `line_number` INTEGER NOT NULL, `kana_id` TEXT NOT NULL, `katakana` TEXT NOT NULL, `hiragana` TEXT NOT NULL, `romaji` TEXT NOT NULL, `type` TEXT NOT NULL, `isLock` INTEGER NOT NULL, `voiceUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `videoCoverimg` TEXT NOT NULL, `associateUrl` TEXT NOT NULL, `wordFrom` TEXT NOT NULL, PRIMARY KEY(`kana_id`))");
        // The composite key (user_name, kana_id) allows one row per user for each kana.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_kana` (`user_name` TEXT NOT NULL, `kana_id` TEXT NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`user_name`, `kana_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`questionId` TEXT NOT NULL, `answer` INTEGER NOT NULL, `belongTo` TEXT NOT NULL, `belongToId` TEXT NOT NULL, `stemTitle` TEXT NOT NULL, `stemVoice` TEXT NOT NULL, `stemContent` TEXT NOT NULL, `stemIntroduce` TEXT NOT NULL, PRIMARY KEY(`questionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`wordId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `parentType` INTEGER NOT NULL, `ch` TEXT NOT NULL, `jp` TEXT NOT NULL, `voiceUrl` TEXT NOT NULL, PRIMARY KEY(`wordId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `optionBean` (`questionId` TEXT NOT NULL, `index` INTEGER NOT NULL, `label` TEXT NOT NULL, `voiceUrl` TEXT NOT NULL, PRIMARY KEY(`questionId`, `index`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `line_info` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `line_number` TEXT NOT NULL, `lineLabel` TEXT NOT NULL, `score` TEXT NOT NULL, `storyUrl` TEXT NOT NULL, `isLock` TEXT NOT NULL, `content` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `videoCoverimg` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // user_line_info stores line_number as INTEGER, while line_info stores a column of the
        // same name as TEXT; queries that compare the two depend on SQLite type affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_line_info` (`user_name` TEXT NOT NULL, `line_number` INTEGER NOT NULL, `score` TEXT NOT NULL, `locked` TEXT NOT NULL, PRIMARY KEY(`user_name`, `line_number`))");
        // write is an SQL keyword, so every statement naming this table needs the backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `write` (`writeId` TEXT NOT NULL, `uuId` TEXT NOT NULL, `userId` TEXT NOT NULL, `kanaId` TEXT NOT NULL, `kanaCategroy` TEXT NOT NULL, `writeTime` TEXT NOT NULL, `blackBitmapPath` TEXT NOT NULL, `greenBitmapPath` TEXT NOT NULL, `redBitmapPath` TEXT NOT NULL, PRIMARY KEY(`writeId`))");
        // ServiceMsg is the only table here with nullable columns; in every other table each
        // column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceMsg` (`direction` INTEGER NOT NULL, `resId` TEXT NOT NULL, `tempResId` TEXT, `postId` TEXT, `channelId` TEXT, `fromUserId` TEXT, `toUserId` TEXT, `audioPlayed` INTEGER NOT NULL, `fileDownLoadProgress` INTEGER NOT NULL, `read` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT, `createTime` TEXT, `recall` INTEGER NOT NULL, `extra` TEXT, `file` TEXT, `image` TEXT, `video` TEXT, `audio` TEXT, PRIMARY KEY(`resId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceInfo` (`resId` TEXT NOT NULL, `hasHistory` INTEGER NOT NULL, PRIMARY KEY(`resId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps a single row at id 42 holding the identity hash; on later opens
        // RoomOpenHelper reads it back and compares it with the hashes passed to its constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'kana-db-v2')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops the same ten tables but leaves room_master_table; its row is rewritten by the
        // INSERT OR REPLACE in createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `kana`");
        db.execSQL("DROP TABLE IF EXISTS `user_kana`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `word`");
        db.execSQL("DROP TABLE IF EXISTS `optionBean`");
        db.execSQL("DROP TABLE IF EXISTS `line_info`");
        db.execSQL("DROP TABLE IF EXISTS `user_line_info`");
        db.execSQL("DROP TABLE IF EXISTS `write`");
        db.execSQL("DROP TABLE IF EXISTS `ServiceMsg`");
        db.execSQL("DROP TABLE IF EXISTS `ServiceInfo`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase must be set before any DAO query runs. The tracker setup installs the
        // bookkeeping that records writes to the tracked tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "kana-db-v2", "kana-db-v2");
    // Builds the SQLite open configuration from Room's context and file name, with RoomOpenHelper
    // as callback so version and identity checks run each time the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist; the names that follow are
    // the only tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kana","user_kana","question","word","optionBean","line_info","user_line_info","write","ServiceMsg","ServiceInfo");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can be slow, so the base class throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The ten deletes commit together; if any one throws, none of them take effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kana`");
      _db.execSQL("DELETE FROM `user_kana`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `word`");
      _db.execSQL("DELETE FROM `optionBean`");
      _db.execSQL("DELETE FROM `line_info`");
      _db.execSQL("DELETE FROM `user_line_info`");
      _db.execSQL("DELETE FROM `write`");
      _db.execSQL("DELETE FROM `ServiceMsg`");
      _db.execSQL("DELETE FROM `ServiceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies changes into the main file, then
      // VACUUM shrinks it. VACUUM is skipped while an outer transaction is still open, because
      // SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares; Room uses this
    // to check that the required converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(KanaDao.class, KanaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserKanaDao.class, UserKanaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionDao.class, OptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineInfoDao.class, LineInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WriteDao.class, WriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceInfoDao.class, ServiceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceMsgDao.class, ServiceMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserLineInfoDao.class, UserLineInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations, so going from one schema version to another
    // relies on migrations given to the builder.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public KanaDao kanaDao() {
    // Unlocked fast path: once the field is set, later calls return it without synchronizing. The
    // second check inside the lock stops two threads that both saw null from each creating an
    // instance.
    if (_kanaDao != null) {
      return _kanaDao;
    }
    synchronized (this) {
      if (_kanaDao == null) {
        _kanaDao = new KanaDao_Impl(this);
      }
      return _kanaDao;
    }
  }

  @Override
  public UserKanaDao userKanaDao() {
    if (_userKanaDao != null) {
      return _userKanaDao;
    }
    synchronized (this) {
      // Same lazy pattern: one UserKanaDao_Impl for each database instance, created on first
      // request.
      if (_userKanaDao == null) {
        _userKanaDao = new UserKanaDao_Impl(this);
      }
      return _userKanaDao;
    }
  }

  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    }
    synchronized (this) {
      if (_questionDao == null) {
        _questionDao = new QuestionDao_Impl(this);
      }
      return _questionDao;
    }
  }

  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    }
    synchronized (this) {
      // As with the other accessors, the DAO receives this database, so it shares its transactions
      // and invalidation tracker.
      if (_wordDao == null) {
        _wordDao = new WordDao_Impl(this);
      }
      return _wordDao;
    }
  }

  @Override
  public OptionDao optionDao() {
    if (_optionDao != null) {
      return _optionDao;
    }
    synchronized (this) {
      if (_optionDao == null) {
        _optionDao = new OptionDao_Impl(this);
      }
      return _optionDao;
    }
  }

  @Override
  public LineInfoDao lineInfoDao() {
    if (_lineInfoDao != null) {
      return _lineInfoDao;
    }
    synchronized (this) {
      if (_lineInfoDao == null) {
        _lineInfoDao = new LineInfoDao_Impl(this);
      }
      return _lineInfoDao;
    }
  }

  @Override
  public WriteDao writeDao() {
    if (_writeDao != null) {
      return _writeDao;
    }
    synchronized (this) {
      if (_writeDao == null) {
        // Creation happens under the database's own monitor, so it also excludes concurrent
        // creation of any other DAO.
        _writeDao = new WriteDao_Impl(this);
      }
      return _writeDao;
    }
  }

  @Override
  public ServiceInfoDao serviceInfoDao() {
    if (_serviceInfoDao != null) {
      return _serviceInfoDao;
    }
    synchronized (this) {
      if (_serviceInfoDao == null) {
        _serviceInfoDao = new ServiceInfoDao_Impl(this);
      }
      return _serviceInfoDao;
    }
  }

  @Override
  public ServiceMsgDao serviceMsgDao() {
    if (_serviceMsgDao != null) {
      return _serviceMsgDao;
    }
    synchronized (this) {
      if (_serviceMsgDao == null) {
        _serviceMsgDao = new ServiceMsgDao_Impl(this);
      }
      return _serviceMsgDao;
    }
  }

  @Override
  public UserLineInfoDao userLineInfoDao() {
    if (_userLineInfoDao != null) {
      return _userLineInfoDao;
    }
    synchronized (this) {
      if (_userLineInfoDao == null) {
        // Last accessor, same pattern; after the first call each accessor returns the same object
        // for the life of this database.
        _userLineInfoDao = new UserLineInfoDao_Impl(this);
      }
      return _userLineInfoDao;
    }
  }
}
