/*
 * Holds one pending listener at a time: request stores it and launches the system dialog, and the
 * result callback clears it before calling onAllow or onRefuse, then onAllAllowed.
 */
package com.quasalor.pt.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Headless fragment of [PermissionHelper]: requests permissions and reports the answer to the
 * request's listener.
 */
class PermissionFragment : Fragment() {

    private var listener: PermissionHelper.PermissionListener? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val refused = result.filterValues { !it }.keys.toList()
        // A result with no stored listener is dropped, and clearing it first means each listener
        // is answered once.
        val listener = listener ?: return@registerForActivityResult
        this.listener = null
        if (refused.isEmpty()) listener.onAllow?.invoke() else listener.onRefuse?.invoke(refused)
        listener.onAllAllowed?.invoke(refused.isEmpty())
    }

    fun request(permissions: Array<String>, listener: PermissionHelper.PermissionListener) {
        this.listener = listener
        launcher.launch(permissions)
    }
}
