/*
 * Builds a data-bound DialogFragment base whose window position, size, animation, dimming and
 * system-bar handling come from overridable hooks. onCreate picks the style from
 * fitsSystemWindows. onCreateView inflates the binding and runs the init hooks in order.
 * onActivityCreated then configures the dialog window from the same hooks, so an override must
 * answer consistently in both places. Showing picks a fragment manager, adds the fragment with
 * state loss allowed and calls showDialog; onDismiss calls dismissDialog. Argument helpers read
 * the arguments bundle lazily or create it on demand.
 */
package com.common.frame.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.common.frame.R
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.ScreenUtil
import kotlin.Lazy

/**
 * 基类DialogFragment
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView before any init hook runs; the inset listener also pads its root.
     */
    lateinit var binding: VB

    /**
     * Called with this fragment right after the show transaction is committed; a commit runs
     * asynchronously, so the dialog may not be on screen yet.
     */
    var showDialog: ((fragment: DialogFragment) -> Unit)? = null

    /**
     * Called from onDismiss after the framework has handled the dismissal.
     */
    var dismissDialog: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        initView()
        initListener()
        initViewObservable()
        return binding!!.root
    }

    /**
     * 初始化Ui相关
     */
    abstract fun initView()

    /**
     * 初始化点击事件
     */
    open fun initListener() {}

    /**
     * 初始化订阅的消息
     */
    open fun initViewObservable() {}

    /**
     * 布局id，需要使用dataBinding
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否点击透明区域或系统返回键隐藏弹窗
     */
    open fun cancelable(): Boolean {
        return true
    }

    /**
     * 是否适配系统栏，false 时内容延伸到系统栏下
     */
    open fun fitsSystemWindows(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelable(cancelable())
        dialog?.window?.run {
            // Only cancelable dialogs get a transparent ColorDrawable background in place of the
            // style's window background.
            if (isCancelable) {
                setBackgroundDrawable(ColorDrawable())
            }
            // An explicit animation wins. With none (-1), BOTTOM gravity falls back to
            // bottomAnimation, and other gravities keep the style's animation.
            if (getAnimation() != -1) {
                setWindowAnimations(getAnimation())
            } else if (getGravity() == Gravity.BOTTOM && getAnimation() == -1) {
                setWindowAnimations(bottomAnimation)
            }
            // Pairs with the DialogFullScreen style chosen in onCreate: on Android P and later the
            // window may draw into the cutout and lay out behind the system bars.
            if (!fitsSystemWindows()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    //允许内容延伸到刘海区域
                    attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    //定义该视图的系统界面行为
                    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                }
                // Registered on every API level. It pads the root by the system bar insets on the
                // left, right and bottom but not the top, then consumes the insets so child views
                // do not apply them again.
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                    //根布局避开系统栏
                    val s = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.root.setPadding(s.left,0,s.right,s.bottom)
                    WindowInsetsCompat.CONSUMED
                }
            }

            attributes?.apply {
                gravity = getGravity()
                // As in the bottom sheet base, a 1080 px screen with a margin of 40 gives a width
                // of 1040.
                width = getWidth() - getMargin()
                height = getHeight()
                if (hideBackgroundShadow()) {
                    dimAmount = 0f
                }
            }
        }
        // Runs after the attributes are set, so the dim flag is removed even when
        // hideBackgroundShadow left dimAmount unchanged.
        if (clearDim()) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style depends on fitsSystemWindows, so an override must return the same value here
        // as later in onActivityCreated.
        setStyle(STYLE_NO_TITLE, if (fitsSystemWindows()) R.style.BaseCustomDialog else R.style.DialogFullScreen)
    }

    override fun onClick(v: View) {

    }

    /**
     * 获取弹窗宽度
     */
    open fun getWidth() = ScreenUtil.getScreenWidth(requireContext())

    /**
     * 获取弹窗高度
     */
    open fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 是否隐藏背景阴影
     */
    open fun hideBackgroundShadow() = false

    /**
     * 弹窗左右两端距离边框的距离
     */
    open fun getMargin() = 0

    /**
     * 获取gravity，默认在正中间
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 是否清除window灰色Dim
     */
    open fun clearDim() = false

    /**
     * Uses the activity's supportFragmentManager, or a fragment's childFragmentManager, or for
     * null the activity held by ActivityManager.currentActivity; the tag defaults to the
     * subclass's simple name.
     */
    fun show(context: LifecycleOwner? = null, tag: String? = this::class.java.simpleName) {
        if (context is FragmentActivity) show(context.supportFragmentManager, tag)
        else if (context is Fragment) show(context.childFragmentManager, tag)
        else show(ActivityManager.currentActivity as FragmentActivity, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    /**
     * Marks the fragment as not dismissed and shown by itself through reflection on
     * DialogFragment's private fields, printing any lookup or access error and carrying on with
     * the add.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
        showDialog?.invoke(this)
    }

    /**
     * 进入动画
     */
    open fun getAnimation() = -1

    /**
     * 底部出现的默认动画
     */
    val bottomAnimation by lazy { R.style.BottomAnimation }

    //触发消失弹窗事件
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissDialog?.invoke()
    }

    /**
     * Any exception from the base dismissal is printed and swallowed, so callers never see it.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * DialogFragment 获取argument的属性委托，使用时不用关心arguements是否存在
     */
    inline fun <reified T> DialogFragment.argumentsExtras(name: String): Lazy<T?> {
        // Lazy, so the arguments are read on first access only; a missing bundle, a missing key or
        // a value of another type all give null.
        return lazy { arguments?.get(name) as? T }
    }

    /**
     * DialogFragment 获取argument的属性委托，使用时不用关心arguements是否存在
     * [defaultValue] 默认参数，当arguments中不存在对应的属性
     */
    inline fun <reified T> DialogFragment.argumentsExtras(
        name: String,
        defaultValue: T
    ): Lazy<T> {
        // Falls back to defaultValue when the bundle or key is missing, the stored value is null,
        // or its type differs from T.
        return lazy { arguments?.get(name) as? T ?: defaultValue }
    }

    /**
     * 获取Dialog传参，不用关心argument是否存在，默认状态就创建
     */
    val dialogArgument: Bundle
        get() = arguments ?: Bundle().also { arguments = it }
}
