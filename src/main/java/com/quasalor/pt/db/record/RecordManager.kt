/*
 * Wraps RecordDao so that callers need no coroutine scope of their own. add, delete, update and
 * deleteAll start work in a new IO scope and return at once, reporting no result or error. insert,
 * getAllData and getById suspend on IO and return the DAO result.
 */
package com.quasalor.pt.db.record

import com.common.frame.utils.Utils
import com.quasalor.pt.bean.TranslateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RecordManager {
    private val dao by lazy { RecordDb.get(Utils.getApp()).recordDao() }

    /**
     * A getAllData that runs right after this call may not see the item yet.
     */
    fun add(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(item)
        }
    }

    /**
     * Returns the row id that Room assigns to the new row.
     */
    suspend fun insert(item: TranslateBean?): Long {
        return withContext(Dispatchers.IO) {
            dao.insert(item)
        }
    }

    fun delete(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(item)
        }
    }

    fun update(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(item)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAll()
        }
    }


    /**
     * Results come newest first, ordered by createTime descending.
     */
    suspend fun getAllData(): List<TranslateBean> {
        return withContext(Dispatchers.IO) {
            dao.getAll()
        }
    }

    suspend fun getById(id: String?): TranslateBean? {
        return withContext(Dispatchers.IO) {
            dao.getById(id)
        }
    }
}
