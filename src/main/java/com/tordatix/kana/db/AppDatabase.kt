/*
 * Declares the Room database over the ten entity tables and hands out a single shared instance.
 * getInstance builds it on first use with the 1-to-2 migration registered, and each DAO is then
 * taken from that instance. The migration only creates the ServiceInfo and ServiceMsg tables and
 * leaves the other tables as they were.
 */
package com.tordatix.kana.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tordatix.kana.db.bean.KanaBean
import com.tordatix.kana.db.bean.LineInfoBean
import com.tordatix.kana.db.bean.OptionBean
import com.tordatix.kana.db.bean.QuestionBean
import com.tordatix.kana.db.bean.ServiceMsg
import com.tordatix.kana.db.bean.UserKanaBean
import com.tordatix.kana.db.bean.UserLineInfoBean
import com.tordatix.kana.db.bean.WordBean
import com.tordatix.kana.db.bean.WriteBean
import com.tordatix.kana.db.dao.KanaDao
import com.tordatix.kana.db.dao.LineInfoDao
import com.tordatix.kana.db.dao.OptionDao
import com.tordatix.kana.db.dao.QuestionDao
import com.tordatix.kana.db.dao.ServiceInfoDao
import com.tordatix.kana.db.dao.ServiceMsgDao
import com.tordatix.kana.db.dao.UserKanaDao
import com.tordatix.kana.db.dao.UserLineInfoDao
import com.tordatix.kana.db.dao.WordDao
import com.tordatix.kana.db.dao.WriteDao

/**
 * Raising version requires a matching Migration in buildDatabase; exportSchema false means Room
 * writes no schema file at build time.
 */
@Database(
    entities = [KanaBean::class, UserKanaBean::class, QuestionBean::class, WordBean::class, OptionBean::class,
        LineInfoBean::class, UserLineInfoBean::class, WriteBean::class, ServiceMsg::class, ServiceInfo::class], version = 2, exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database, so attachments are stored as
 * JSON text columns.
 */
@TypeConverters(value = [AnyConverters::class, ServiceMsgConverter::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun kanaDao(): KanaDao

    abstract fun userKanaDao(): UserKanaDao

    abstract fun questionDao(): QuestionDao

    abstract fun wordDao(): WordDao

    abstract fun optionDao(): OptionDao

    abstract fun lineInfoDao(): LineInfoDao

    abstract fun writeDao(): WriteDao

    abstract fun serviceInfoDao(): ServiceInfoDao
    abstract fun serviceMsgDao(): ServiceMsgDao

    abstract fun userLineInfoDao(): UserLineInfoDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks these tables against the ServiceInfo and ServiceMsg entities after
                // migrate returns and refuses to open the database on any mismatch, so every
                // column name, type, NOT NULL flag and key here must track those classes; IF NOT
                // EXISTS skips a table already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ServiceInfo` (`resId` TEXT NOT NULL, " +
                         "`hasHistory` INTEGER NOT NULL, PRIMARY KEY(`resId`))")


                database.execSQL("CREATE TABLE IF NOT EXISTS `ServiceMsg` ( `resId` TEXT NOT NULL, " +
                          "`msg` TEXT, " +
                          "`createTime` TEXT, " +
                          "`read` INTEGER NOT NULL, " +
                          "`direction` INTEGER NOT NULL, " +
                          "`msgType` INTEGER NOT NULL, " +
                          "`fromUserId` TEXT, " +
                          "`toUserId` TEXT, " +
                          "`tempResId` TEXT, " +
                          "`channelId` TEXT, " +
                          "`recall` INTEGER NOT NULL, " +
                          "`postId` TEXT, " +
                          "`image` TEXT, " +
                          "`video` TEXT, " +
                          "`file` TEXT, `audio` TEXT, `extra` TEXT, `audioPlayed` INTEGER NOT NULL, "
                          +"`fileDownLoadProgress` INTEGER NOT NULL"+
                          ", PRIMARY KEY(`resId`))")
            }
        }

        /**
         * The second null check inside synchronized stops two threads that both saw null from each
         * building a database.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE
            ?: synchronized(this) {
                INSTANCE
                    ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * applicationContext keeps the singleton from holding an Activity; with no destructive
         * fallback, opening a file at any older version other than 1 throws.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "db_wsy")
                .addMigrations(MIGRATION_1_2)
                .build()
    }
}
