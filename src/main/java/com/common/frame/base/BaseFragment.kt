/*
 * Base fragment that inflates a data-binding layout, resolves a view model from the subclass's
 * first generic type argument, and binds the view model and itself (as click listener) into the
 * layout. In onCreateView it connects the view model's LiveData signals to loading, toast and tips
 * helpers, then runs the subclass hooks in a fixed order. Classes annotated with BindEventListener
 * are registered on the default EventBus there and unregistered in onDestroy. Posted MessageEvents
 * are forwarded to onReceiveEvent. Dialog and toast widgets are created on first use and then
 * reused.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.common.frame.BR
import com.common.frame.bean.MessageEvent
import com.common.frame.bean.TipsEvent
import com.common.frame.bean.ToastBean
import com.common.frame.listener.BindEventListener
import com.common.frame.widget.CustomToast
import com.common.frame.widget.LoadingDialog
import com.common.frame.widget.TipsDialog
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment(),
    View.OnClickListener {

    lateinit var binding: VB

    /**
     * Resolved on first read, which is in registerViewModelChange during onCreateView; with an
     * activity-scoped model this needs the fragment attached, since requireActivity throws
     * otherwise.
     */
    val viewModel: VM by initViewModel()

    private var loadingDialog: LoadingDialog? = null
    private var customToast: CustomToast? = null

    private var tipsDialog: TipsDialog? = null

    /**
     * 布局id
     */
    abstract fun layoutId(): Int

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 设置响应
     */
    open fun initListener() {}

    /**
     * 观察数据
     */
    open fun initObserve() {}

    override fun onClick(v: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Observers use viewLifecycleOwner, so they are removed with the view and added again when
        // onCreateView runs for a new view.
        registerViewModelChange()
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listener, this)
        binding.lifecycleOwner = viewLifecycleOwner
        // Arguments reach the view model before any hook runs, so initData can already read them
        // there.
        viewModel.setExtras(arguments)
        initData()
        initView()
        initObserve()
        initListener()
        // 判断当前 Fragment 是否订阅了事件总线
        if (this::class.java.isAnnotationPresent(BindEventListener::class.java) && !EventBus.getDefault()
                .isRegistered(this)
        ) {
            // The isRegistered check matters because onCreateView can run again for the same
            // instance after a back-stack return, and EventBus throws when a subscriber registers
            // twice.
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    open fun isUseActivityViewModel(): Boolean {
        return false
    }

    open fun getViewModelType(): Class<VM> {
        // For `class A : BaseFragment<AViewModel, ABinding>()` the direct superclass is
        // parameterized and index 0 gives AViewModel. Only the direct superclass is inspected;
        // when it is not parameterized, BaseViewModel is used.
        val superclass = javaClass.genericSuperclass
        return if (superclass is ParameterizedType) {
            superclass.actualTypeArguments[0]
                    as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
    }

    /**
     * Each producer checks isUseActivityViewModel, so with true the instance lives in the
     * activity's store and is shared with other fragments asking for the same type; otherwise it
     * is scoped to this fragment.
     */
    private fun initViewModel(
        fragment: Fragment = this,
        ownerProducer: () -> ViewModelStoreOwner = { fragment }
    ): Lazy<VM> {
        return ViewModelLazy(
            getViewModelType().kotlin,
            { if (isUseActivityViewModel()) fragment.requireActivity().viewModelStore else ownerProducer().viewModelStore },
            {
                if (isUseActivityViewModel()) fragment.requireActivity().defaultViewModelProviderFactory else (fragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            },
            {
                if (isUseActivityViewModel()) fragment.requireActivity().defaultViewModelCreationExtras else (fragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * 绑定事件响应
     */
    private fun registerViewModelChange() {
        viewModel.showLoadingDialog.observe(viewLifecycleOwner) {
            // The emitted value is used as the tips text.
            showLoading(it)
        }
        viewModel.dismissLoadingDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            Toaster.show(it)
        }
        viewModel.dataEvent.observe(viewLifecycleOwner) {
            handleEvent(it.action, it.result)
        }
        viewModel.customToastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.tipsEvent.observe(viewLifecycleOwner) {
            showTips(it)
        }
    }

    /**
     * 显示加载
     */
    open fun showLoading(text: String = "加载中...") {
        if (null == loadingDialog) {
            // Built once with requireContext, so the first call needs the fragment attached.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
        loadingDialog?.setTips(text)
    }

    open fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    open fun handleEvent(action: String, result: Any) {

    }

    fun showToast(item: ToastBean) {
        if (customToast == null) {
            // Created on first use, then only its text is replaced; duration comes from each
            // ToastBean.
            customToast = CustomToast(requireContext())
        }
        customToast?.setText(item.msg)
        customToast?.showToast(item.duration)
    }

    fun showTips(event: TipsEvent) {
        if (tipsDialog == null) {
            tipsDialog = TipsDialog(requireContext()).apply {
                // The listener is set only at creation and sends tips callbacks to onTipsEvent.
                listener = {
                    onTipsEvent(it)
                }
            }
        }
        tipsDialog?.show(event)
    }

    open fun onTipsEvent(event: TipsEvent) {

    }


    override fun onDestroy() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        // Unregistering in onDestroy instead of onDestroyView keeps events arriving while the
        // fragment sits on the back stack without a view.
        if (this::class.java.isAnnotationPresent(BindEventListener::class.java) &&
            EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        onReceiveEvent(msg.code, msg.data)
    }

    open fun onReceiveEvent(code: String, data: Any?) {
    }

    inline fun <reified T> Fragment.argumentsExtras(name: String): Lazy<T> {
        // The argument is read on first access. A missing key gives null, which fails the cast
        // unless T is nullable.
        return lazy { arguments?.get(name) as T }
    }

    inline fun <reified T> Fragment.argumentsExtras(name: String, defaultValue: T): Lazy<T> {
        // defaultValue is used when the key is missing or holds null.
        return lazy { (arguments?.get(name) ?: defaultValue) as T }
    }

}
