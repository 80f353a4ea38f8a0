/*
 * A ViewPager2 adapter that serves a fixed list of fragment instances. It is built from a fragment
 * manager and lifecycle, or from a host activity or fragment.
 */
package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @Description 通用 vp2 adapter
 */
class CommonFragmentStateAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    var fragments: List<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : this(
        activity.supportFragmentManager,
        activity.lifecycle,
        fragments
    )

    /**
     * Uses the child fragment manager, so the pages belong to the host fragment and follow its
     * lifecycle.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        fragments
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself; position ranges from 0 until fragments.size.
        return fragments[position]
    }

}
