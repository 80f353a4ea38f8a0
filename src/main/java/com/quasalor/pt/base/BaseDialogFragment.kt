/*
 * Base for data-bound dialogs. onCreate applies a no-title style, and onCreateView inflates the
 * layout and runs initView, initListener and initViewObservable in that order. onActivityCreated
 * then sizes and places the window from the overridable width, margin, height, gravity, animation
 * and shadow settings. Showing sets two private DialogFragment fields by reflection and then adds
 * the fragment in a transaction that allows state loss. Either an activity or a fragment can be
 * passed as owner. Every dismissal that reaches onDismiss invokes the optional dismissDialog
 * callback.
 */
package com.quasalor.pt.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.quasalor.pt.R

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), View.OnClickListener {
    lateinit var binding: VB

    @LayoutRes
    abstract fun getLayoutId(): Int

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isCancelable, read just below, reflects the value set here.
        setCancelable(cancelable())
        val dialog = dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                if (isCancelable) {
                    // An empty ColorDrawable is transparent and replaces the style's window
                    // background; only cancelable dialogs get it.
                    dialogWindow.setBackgroundDrawable(ColorDrawable())
                }
                // -1 is the default and means no custom window animation.
                if (animation != -1) {
                    dialogWindow.setWindowAnimations(animation)
                }
                val windowParams = dialogWindow.attributes
                if (windowParams != null) {
                    windowParams.gravity = gravity
                    // The whole margin comes off the width at once: a 1080 px screen with margin
                    // 80 gives a 1000 px window.
                    windowParams.width = width - margin
                    windowParams.height = height
                    if (hideBackgroundShadow()) {
                        windowParams.dimAmount = 0f
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, and its root becomes the dialog content; binding
        // is set before the init hooks that use it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        initView()
        initListener()
        initViewObservable()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_style)
    }

    open val width: Int
        get() = ScreenUtils.getScreenWidth()

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val margin: Int
        get() = 0

    open fun cancelable(): Boolean {
        return true
    }

    open val gravity: Int
        get() = Gravity.CENTER

    abstract fun initView()
    open fun initListener() {}
    open fun initViewObservable() {}
    open fun hideBackgroundShadow(): Boolean {
        return false
    }

    @get:StyleRes
    open val animation: Int
        get() = -1

    fun show(context: LifecycleOwner?, tag: String? = javaClass.simpleName) {
        // Any other owner type, including null, shows nothing.
        when (context) {
            is FragmentActivity -> show(context.supportFragmentManager, tag)
            is Fragment -> show(context.childFragmentManager, tag)
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // These two fields mirror what DialogFragment.show sets before adding the fragment. If
            // a field is absent, the exception is printed and showing continues.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss avoids the IllegalStateException thrown after onSaveInstanceState,
        // though the transaction may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    var dismissDialog: (() -> Unit)? = null
    override fun onClick(v: View) {}
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissDialog?.invoke()
    }

    override fun dismissAllowingStateLoss() {
        try {
            // Exceptions are printed and swallowed, so a failed dismiss leaves the dialog in place
            // instead of crashing.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    val dialogArgument: Bundle
        get() {
            // The first access creates and attaches an empty Bundle, so later reads return that
            // same bundle and anything written to it becomes the fragment's arguments.
            return arguments ?: Bundle().apply { arguments = this }
        }

}
