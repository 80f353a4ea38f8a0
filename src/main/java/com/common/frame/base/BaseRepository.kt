/*
 * Runs suspend calls on the IO dispatcher and hands the result back to the caller's context.
 * request passes codes 200 to 204, 500 and 800 through and throws for any other code.
 */
package com.common.frame.base

import com.common.frame.bean.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 基础仓库
 */
open class BaseRepository {

    /**
     * 请求接口
     */
    suspend fun <T : Any> request(call: suspend () -> HttpResponse<T>): HttpResponse<T> {
        val response = withContext(Dispatchers.IO) { call() }
        when (response.code) {
            200, 201, 202, 203, 204 -> {
                //这里是接口请求成功 返回数据
                return response
            }

            // These two codes are returned rather than thrown, so callers must check the code
            // themselves.
            800, 500 -> {
                return response
            }

            else -> {
                //这个是直接在这里抛出一个异常
                throw Exception(response.message)
            }
        }
    }

    suspend fun <T : Any> launchGo(call: suspend () -> T): T {
        return withContext(Dispatchers.IO) { call() }
    }

    //自定义一个针对Token 过期的异常
    class TokenInvalidException(msg: String = "token invalid") : Exception(msg)
}
