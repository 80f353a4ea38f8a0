/*
 * Room generates the access code for the TranslateBean table from these declarations; the suspend
 * methods run as coroutines, while the all property blocks the calling thread.
 */
package com.quasalor.pt.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quasalor.pt.bean.TranslateBean

@Dao
interface TranslateDao {
    /**
     * With Room's default conflict strategy, inserting a row whose primary key already exists
     * throws; the Long returned is the new row id.
     */
    @Insert()
    suspend fun insert(info: TranslateBean?): Long

    @Delete
    suspend fun delete(info: Array<TranslateBean>)

    @Update
    suspend fun update(info: Array<TranslateBean>): Int

    @Query("DELETE FROM TranslateBean")
    suspend fun deleteAll()

    @Query("select * from TranslateBean order by id desc")
    suspend fun getAll(): List<TranslateBean>

    @Query("select * from TranslateBean where id = :id")
    suspend fun getById(id: String?): TranslateBean?

    // Non-suspending variant, exposed to Java as getAll()
    @get:Query("select * from TranslateBean order by id desc")
    val all: List<TranslateBean>
}
