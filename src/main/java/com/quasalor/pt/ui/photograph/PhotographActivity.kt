/*
 * Hosts a PhotographFragment in flContainer and passes it the "cutMethod" int extra, which
 * defaults to 0, as its argument. A fragment is added in initView and again on every onNewIntent,
 * so each delivered intent adds a new instance. The screen has no title bar, and Back sends the
 * user to MainActivity.
 */
package com.quasalor.pt.ui.photograph

import android.content.Intent
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.addFragment
import com.common.frame.extension.arrayToBundle
import com.common.frame.extension.navigateTo
import com.common.frame.lifecycle.ActivityManager
import com.quasalor.pt.R
import com.quasalor.pt.databinding.ActivityPhotographBinding
import com.quasalor.pt.ui.MainActivity
import androidx.fragment.app.FragmentFactory

class PhotographActivity : BaseActivity<BaseViewModel, ActivityPhotographBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_photograph
    }

    override fun containerIsTop(): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This reads the new intent passed in, not getIntent(), which still holds the first one.
        addFragment(intent.getIntExtra("cutMethod",0))
    }

    override fun initView() {
        addFragment(intent.getIntExtra("cutMethod",0))
    }

    private fun addFragment(cutMethod: Int) {
        val pairs = arrayOf<Pair<String, Any?>>("cutMethod" to cutMethod)
        val bundle = arrayToBundle(pairs)
        // Instantiate the fragment reflectively and attach its arguments
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, PhotographFragment::class.java.name)
        val fragment = fragmentClass.getConstructor().newInstance()
        // The bundle uses the fragment's class loader so its values are read back with that
        // loader.
        bundle.classLoader = fragment.javaClass.classLoader
        fragment.arguments = bundle
        this.addFragment(R.id.flContainer, fragment)
    }

    /**
     * super is not called, so Back navigates to MainActivity instead of finishing this activity by
     * default.
     */
    override fun onBackPressed() {
        ActivityManager.currentActivity?.navigateTo(MainActivity::class.java)
    }
}
