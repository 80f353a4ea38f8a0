/*
 * A fragment bound to the camera layout and the shared MainViewModel that loads no data;
 * getInstance returns a new instance on every call.
 */
package com.quasalor.pt.ui.fragment

import com.common.frame.base.BaseMvvmFragment
import com.quasalor.pt.R
import com.quasalor.pt.databinding.FragmentCameraBinding
import com.quasalor.pt.ui.main.MainViewModel

class CameraFragment : BaseMvvmFragment<MainViewModel, FragmentCameraBinding>() {

    override fun initData() {

    }

    override fun layoutId() = R.layout.fragment_camera

    companion object {
        fun getInstance(): CameraFragment {
            val cacheFragment = CameraFragment()
            return cacheFragment
        }

    }
}
