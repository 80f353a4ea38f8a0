/*
 * Exception carrying an integer code and message, filled from an ERROR entry, from explicit
 * values, or from an IBaseResponse's code() and msg().
 */
package com.dravevel.mvvm.network

import com.wzq.mvvmsmart.base.IBaseResponse

class ResponseThrowable : Exception {

    var code: Int = 0
    var errMsg: String = ""

    /**
     * Any given cause is passed to Exception as the underlying throwable.
     */
    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.key
        errMsg = error.value
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
    }

    constructor(base:IBaseResponse<*>,e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
    }
}
