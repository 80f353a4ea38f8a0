package com.quasalor.pt.db.record

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quasalor.pt.bean.TranslateBean

@Dao
interface RecordDao {

    /**
     * Room returns the SQLite row id of the newly inserted record.
     */
    @Insert
    suspend fun insert(info: TranslateBean?): Long

    @Delete
    suspend fun delete(vararg info: TranslateBean)

    @Update
    suspend fun update(vararg info: TranslateBean): Int


    /**
     * Removes every saved record; the table itself is kept.
     */
    @Query("DELETE FROM TranslateBean")
    suspend fun deleteAll()

    // Blocking and suspending variants share the JVM name getAll; in Kotlin the blocking one is
    // the property all (as in TranslateDao), so a call to getAll() is not ambiguous.
    @get:Query("SELECT * FROM TranslateBean ORDER BY createTime DESC")
    val all: List<TranslateBean>

    @Query("SELECT * FROM TranslateBean ORDER BY createTime DESC")
    suspend fun getAll(): List<TranslateBean>

    /**
     * Returns null when no record has the given id.
     */
    @Query("SELECT * FROM TranslateBean WHERE id = :id")
    suspend fun getById(id: String?): TranslateBean?
}
