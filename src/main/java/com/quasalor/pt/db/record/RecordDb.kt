/*
 * Defines the Room database that stores TranslateBean rows in the file "RecordData" at schema
 * version 2, and hands out one lazily built instance through get. When a version-1 file is opened,
 * MIGRATION_1_2 runs, and existing rows take the new column's default.
 */
package com.quasalor.pt.db.record

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quasalor.pt.bean.TranslateBean

@Database(entities = [TranslateBean::class], exportSchema = false, version = 2)
abstract class RecordDb : RoomDatabase() {
    abstract fun recordDao(): RecordDao

    companion object {
        private const val DB_NAME = "RecordData"
        /**
         * Read and written only inside the synchronized get.
         */
        private var instance: RecordDb? = null

        /**
         * v1 -> v2：新增 `isFree` 列。
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The DEFAULT 0 is required because SQLite cannot add a NOT NULL column without a
                // default value.
                db.execSQL("ALTER TABLE TranslateBean ADD COLUMN isFree INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Synchronizing get makes concurrent first calls build a single database.
         */
        @Synchronized
        fun get(context: Context): RecordDb {
            if (instance == null) {
                // The application context keeps the database from holding on to the caller's
                // Activity.
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        RecordDb::class.java,
                        DB_NAME
                    ).addMigrations(MIGRATION_1_2).build()
            }
            return instance!!
        }
    }
}
