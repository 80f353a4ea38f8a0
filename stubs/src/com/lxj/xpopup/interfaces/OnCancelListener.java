// Stand-in for XPopup's interfaces.OnCancelListener (no registry serves XPopup).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
