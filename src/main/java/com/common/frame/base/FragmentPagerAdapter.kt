/*
 * A ViewPager adapter over a fixed fragment list with optional tab titles, built on the
 * state-saving pager adapter.
 */
package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * @Description 通用viewpager1 adapter支持标题
 */
class FragmentPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>,
    private var titles: List<String>?
) : FragmentStatePagerAdapter(
    fm
) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return if (fragments.isNotEmpty()) fragments.size else 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null or empty titles list gives a blank label. Otherwise titles needs at least as many
        // entries as fragments, or indexing throws.
        return if (titles != null && titles!!.isNotEmpty()) titles!![position] else ""
    }
}
