// Stand-in for XPopup's interfaces.OnConfirmListener (no registry serves XPopup).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
