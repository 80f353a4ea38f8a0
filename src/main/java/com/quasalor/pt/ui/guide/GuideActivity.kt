/*
 * Shows four guide images in a banner, loading each page's image with Glide; tapping an image
 * moves to the next page, and tapping the last one opens the guide video screen. The skip button
 * goes straight to the main screen, and both exits finish this activity.
 */
package com.quasalor.pt.ui.guide

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.common.frame.extension.setSingleClick
import com.quasalor.pt.R
import com.quasalor.pt.bean.BannerInfo
import com.quasalor.pt.databinding.ActivityGuideBinding
import com.quasalor.pt.ui.MainActivity

class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    override fun layoutId() = R.layout.activity_guide
    override fun fitsSystemWindows() = false
    override fun showTitleBar() = false

    override fun initView() {
        val bannerList = ArrayList<BannerInfo>()
        bannerList.add(BannerInfo(R.mipmap.guide_1))
        bannerList.add(BannerInfo(R.mipmap.guide_2))
        bannerList.add(BannerInfo(R.mipmap.guide_3))
        bannerList.add(BannerInfo(R.mipmap.guide_4))
        binding.xbanner.setBannerData(R.layout.item_banner, bannerList)
        binding.xbanner.loadImage { banner, model, view, position ->
            val image = view.findViewById<ImageView>(R.id.image)
            Glide.with(this).load((model as BannerInfo).img).into(image)
            image.setOnClickListener {
                // Index 3 is the last of the four pages, so only a tap there leaves the banner;
                // taps on earlier pages advance the pager by one.
                if (position == bannerList.size - 1) {
                    navigateTo(GuideVideoActivity::class.java)
                    finish()
                } else {
                    binding.xbanner.viewPager.setCurrentItem(position + 1)
                }
            }
        }
    }

    override fun initListener() {
        binding.tvSkip.setSingleClick {
            navigateTo(MainActivity::class.java)
            finish()
        }
    }

    override fun initData() {
    }

    override fun onStop() {
        // Finishing on stop means that leaving this screen in any way, including sending the app
        // to the background, ends the guide.
        super.onStop()
        finish()
    }
}
