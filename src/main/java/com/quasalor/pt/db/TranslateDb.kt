/*
 * Defines the Room database for the TranslateBean table at schema version 2, stored in a file
 * named TranslateData, with list columns converted by ListTypeConverter. One instance is built on
 * the first get and shared after that. Opening a version-1 file runs the migration that adds
 * isFree.
 */
package com.quasalor.pt.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quasalor.pt.bean.TranslateBean

@Database(entities = [TranslateBean::class], version = 2)
@TypeConverters(ListTypeConverter::class)
abstract class TranslateDb : RoomDatabase() {

    abstract fun translateDao(): TranslateDao
    companion object {
        private var instance: TranslateDb? = null
        
        /**
         * 数据库迁移：从版本1到版本2
         * 添加 isFree 字段到 TranslateBean 表
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // A NOT NULL column added to a table that already has rows needs the default so those
            // rows stay valid.
            override fun migrate(db: SupportSQLiteDatabase) {
                // 添加 isFree 列到 TranslateBean 表，默认值为 0 (false)
                db.execSQL("ALTER TABLE TranslateBean ADD COLUMN isFree INTEGER NOT NULL DEFAULT 0")
            }
        }
        
        @Synchronized
        fun get(context: Context): TranslateDb {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    TranslateDb::class.java,
                    "TranslateData"
                )
                    .addMigrations(MIGRATION_1_2)
                    .build()
            }
            return instance!!
        }
    }
}
