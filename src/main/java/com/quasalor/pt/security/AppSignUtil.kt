/*
 * Computes a lowercase hex SHA-256 fingerprint of the app's signing certificate, reading signers
 * through the API that matches the device version. It returns an empty string when none can be
 * read.
 */
package com.quasalor.pt.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.common.frame.utils.Utils
import java.security.MessageDigest

object AppSignUtil {

    /**
     * 获取当前应用签名证书的 SHA-256（hex字符串）
     */
    fun getAppSignSha256(context: Context = Utils.getApp()): String {
        return try {
            val pm = context.packageManager
            val pkgName = context.packageName

            val sigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES)
                info.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                val info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
                info.signatures
            }

            // Only the first signer is hashed; no signers or any exception yields "".
            val sig = sigs?.firstOrNull() ?: return ""
            sha256Hex(sig.toByteArray())
        } catch (ignore: Exception) {
            ""
        }
    }

    private fun sha256Hex(input: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input)
        // Each byte becomes two hex digits, so the 32-byte digest gives 64 characters.
        return digest.joinToString("") { b -> "%02x".format(b) }
    }
}
