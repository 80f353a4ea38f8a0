/*
 * Builds every screen on a shared shell. onCreate inflates activity_base, sizes the status-bar
 * spacer, wires the title bar, and inflates the subclass layout into layout_container through data
 * binding. The ViewModel type comes from the subclass's first generic argument. Its one-shot
 * events are observed so that loading, toasts, tips, data events and finish requests run on the
 * page. Subclass hooks run in a fixed order, and classes annotated with BindEventListener are
 * registered with EventBus for the activity's life.
 */
package com.common.frame.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.common.frame.BR
import com.common.frame.R
import com.common.frame.bean.MessageEvent
import com.common.frame.bean.TipsEvent
import com.common.frame.bean.ToastBean
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.StatusBarUtil
import com.common.frame.widget.CustomToast
import com.common.frame.widget.LoadingDialog
import com.common.frame.widget.TipsDialog
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * @Description 基类Activity：页面布局放在 activity_base 的 layout_container 中，上方为标题栏 layout_title
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity(),
    View.OnClickListener {

    lateinit var binding: VB

    /**
     * Created on first read, which happens in registerViewModelChange during onCreate.
     * ViewModelProvider hands the same instance back after a configuration change.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[getViewModelType()] }

    /**
     * These three are built on first use and then reused.
     */
    private var loadingDialog: LoadingDialog? = null
    private var customToast: CustomToast? = null
    private var tipsDialog: TipsDialog? = null

    private lateinit var layoutTitle: View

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

    /**
     * 是否适配系统栏，false 时状态栏透明、页面延伸到状态栏下
     */
    open fun fitsSystemWindows(): Boolean = true

    /**
     * 是否显示标题栏
     */
    open fun showTitleBar(): Boolean = true

    /**
     * 页面是否从顶部开始（标题栏盖在页面上），false 时页面排在标题栏下方
     */
    open fun containerIsTop(): Boolean = false

    override fun onClick(v: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!fitsSystemWindows()) StatusBarUtil.setTranslucentStatus(this)
        setContentView(R.layout.activity_base)
        layoutTitle = findViewById(R.id.layout_title)
        // The spacer has zero height when the page fits system windows. Otherwise it takes the
        // status bar's height, so the title bar is not drawn under the status bar.
        findViewById<View>(R.id.status_view).layoutParams.height =
            if (fitsSystemWindows()) 0 else StatusBarUtil.getStatusBarHeight(this)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        val container = findViewById<ViewGroup>(R.id.layout_container)
        // Drops the rule that places the container below the title bar, so the page starts at the
        // top and the title bar covers it. The cast requires layout_container's parent to be a
        // RelativeLayout.
        if (containerIsTop()) (container.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.BELOW)
        if (!showTitleBar()) hideToolbar()
        // The ViewModel's observers are registered before the init hooks run, so events posted
        // from initData are not missed.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId(), container, true)
        registerViewModelChange()
        // The binding classes shown accept any variable id, so layouts that declare neither
        // viewModel nor listener simply ignore these two calls.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listener, this)
        binding.lifecycleOwner = this
        // Runs before initData, so a subclass ViewModel can already read the intent extras there.
        viewModel.setExtras(intent.extras)
        // initData runs before initView, so code in initData must not rely on views that initView
        // sets up.
        initData()
        initView()
        initObserve()
        initListener()
        // 判断当前 Activity 是否订阅了事件总线
        if (this::class.java.isAnnotationPresent(BindEventListener::class.java) &&
            !EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 隐藏标题栏
     */
    fun hideToolbar() {
        layoutTitle.visibility = View.GONE
    }

    /**
     * 第一个类型参数，如 BaseActivity<HomeVM, HomeBinding> 中的 HomeVM；没有类型参数的子类用 BaseViewModel
     */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModelType(): Class<VM> {
        // Only the direct superclass is read. For Home : BaseActivity<HomeVM, HomeBinding>() this
        // gives HomeVM, but a class extending a non-generic Home sees a plain Class and falls back
        // to BaseViewModel.
        val superclass = javaClass.genericSuperclass
        return if (superclass is ParameterizedType) {
            superclass.actualTypeArguments[0] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
    }

    /**
     * 绑定事件响应
     */
    private fun registerViewModelChange() {
        // Each observer is tied to this activity's lifecycle, so events arrive only while the
        // activity is started.
        viewModel.showLoadingDialog.observe(this) { showLoading(it) }
        viewModel.dismissLoadingDialog.observe(this) { dismissLoading() }
        viewModel.toastEvent.observe(this) { Toaster.show(it) }
        viewModel.dataEvent.observe(this) { handleEvent(it.action, it.result) }
        viewModel.customToastEvent.observe(this) { showToast(it) }
        viewModel.tipsEvent.observe(this) { showTips(it) }
        viewModel.finishEvent.observe(this) { finish() }
    }

    /**
     * 显示加载
     */
    open fun showLoading(text: String = "加载中...") {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(this)
        }
        // show runs before setTips, so a reused dialog is shown first and then gets the new text.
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
            customToast = CustomToast(this)
        }
        customToast?.setText(item.msg)
        customToast?.showToast(item.duration)
    }

    fun showTips(event: TipsEvent) {
        if (tipsDialog == null) {
            // The listener is set only once, when the dialog is first made. It routes each result
            // to onTipsEvent, which subclasses override.
            tipsDialog = TipsDialog(this).apply {
                listener = { onTipsEvent(it) }
            }
        }
        tipsDialog?.show(event)
    }

    open fun onTipsEvent(event: TipsEvent) {
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        if (this::class.java.isAnnotationPresent(BindEventListener::class.java) &&
            EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Every subclass inherits this subscriber method, which EventBus needs before it accepts
     * register. MAIN delivers posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        onReceiveEvent(msg.code, msg.data)
    }

    open fun onReceiveEvent(code: String, data: Any?) {
    }
}
