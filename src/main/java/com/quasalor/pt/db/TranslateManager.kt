/*
 * Wraps the translate DAO and the record DAO behind one object, opening each database on first use
 * from the app context. Writes launch fire-and-forget coroutines on the IO dispatcher, so callers
 * return at once and cannot tell when a write finished or whether it failed. Reads and insert
 * suspend and return their results. add and update also write the item to the record store, but
 * delete and deleteAll touch only the translate table.
 */
package com.quasalor.pt.db

import com.common.frame.utils.Utils
import com.quasalor.pt.bean.TranslateBean
import com.quasalor.pt.db.record.RecordDao
import com.quasalor.pt.db.record.RecordDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TranslateManager {

    val dao: TranslateDao by lazy {
        TranslateDb.get(Utils.getApp()).translateDao()
    }

    val recordDao: RecordDao by lazy {
        RecordDb.get(Utils.getApp()).recordDao()
    }

    /**
     * 添加一条记录
     */
    fun add(item: TranslateBean, isAddRecord: Boolean = true) {
        // Each call makes a new scope tied to no lifecycle; if the first insert throws, the record
        // insert is skipped.
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(item) // 插入到 TranslateDb
            if (isAddRecord) {
                recordDao.insert(item)  // 插入到 RecordDb
            }
        }
    }

    suspend fun insert(item: TranslateBean?): Long {
        // Unlike add, this waits for the insert, returns the new row id and skips the record
        // store.
        return withContext(Dispatchers.IO) { dao.insert(item) }
    }

    /**
     * 删除一条记录
     */
    fun delete(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(arrayOf(item))
        }
    }

    /**
     * 更新一条记录
     */
    fun update(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(arrayOf(item))
            // Runs only after the translate update returns, so the two stores are updated in
            // order.
            recordDao.update(item) // 更新 RecordDb 中的数据
        }
    }

    /**
     * 删除所有记录
     */
    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAll()
        }
    }

    /**
     * 查询所有记录
     */
    suspend fun getAllData(): List<TranslateBean>? {
        return withContext(Dispatchers.IO) { dao.getAll() }
    }

    /**
     * 根据id 查询一条记录
     */
    suspend fun getById(id: String?): TranslateBean? {
        return withContext(Dispatchers.IO) { dao.getById(id) }
    }

}
