/*
 * Builds a data-bound bottom sheet base: a subclass supplies a layout id and setup hooks, and the
 * dialog window is sized and dimmed from overridable values. The lifecycle order matters. onCreate
 * sets the no-title style, and onCreateView inflates the binding and then runs initView,
 * initListener and initViewObservable in that order. Once the dialog exists, onActivityCreated
 * applies cancelability and window size. Showing goes through a LifecycleOwner-based show that
 * picks a fragment manager, then adds this fragment in a transaction committed with state loss
 * allowed.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.common.frame.R
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 基类DialogFragment
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewDataBinding> : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Assigned in onCreateView before any init hook runs, so the hooks may use it; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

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
    abstract fun initListener()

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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelable(cancelable())
        dialog?.window?.attributes?.apply {
            // Width is the screen width minus getMargin, taken once: a 1080 px screen with a
            // margin of 40 gives 1040.
            width = getWidth() - getMargin()
            height = getHeight()
            if (hideBackgroundShadow()) {
                dimAmount = 0f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseCustomDialog)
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
     * Uses the activity's supportFragmentManager, or a fragment's childFragmentManager, or for
     * null or any other owner the activity held by ActivityManager.currentActivity; the tag
     * defaults to the concrete subclass's simple name.
     */
    fun show(content: LifecycleOwner?, tag: String? = this::class.java.simpleName) {
        if (content is FragmentActivity) show(content.supportFragmentManager, tag)
        else if (content is Fragment) show(content.childFragmentManager, tag)
        else show(ActivityManager.currentActivity as FragmentActivity, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection, the
     * state the framework's own show sets; if a field is missing or inaccessible the error is
     * printed and the add still proceeds.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            var mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            var mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true;
            mShownByMe.set(this, true);
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft: FragmentTransaction = manager.beginTransaction()

        ft.add(this, tag)
        // Unlike commit, this does not throw when the host's state has already been saved.
        ft.commitAllowingStateLoss()
    }
}
