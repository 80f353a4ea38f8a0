/*
 * Network queries: connectivity and network type come from the utilcode NetworkUtils, and the VPN
 * check reads the active network's capabilities through ConnectivityManager.
 */
package com.common.frame.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.NetworkUtils

object NetworkUtil {

    /**
     * 当前网络是否走 VPN
     */
    fun isVPN(context: Context = Utils.app): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // If the service or the active network's capabilities are unavailable, the answer is false
        // rather than an exception.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    val isConnected: Boolean
        get() = NetworkUtils.isConnected()

    fun getNetworkType(): NetworkUtils.NetworkType = NetworkUtils.getNetworkType()
}
