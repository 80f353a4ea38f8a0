/*
 * Groups string constants used as event keys; each value is the camel-case form of its constant
 * name.
 */
package com.quasalor.pt.constant

object EventString {

    const val UPDATE_RECORD = "updateRecord"

    const val STOP_TRANSLATE = "stopTranslate"

    const val WX_CODE = "wxCode"

    // 登出
    const val LOGOUT = "logout"

    const val WECHAT_LOGIN = "wechatLogin"

    const val OAUTH_LOGIN = "oauthLogin"

    const val AD_LOAD = "adLoad"

}
