/*
 * Pages the four guide layouts in a ViewPager and leaves through the enter button. initData
 * installs an adapter that inflates a page when the pager asks for it and removes it when the
 * pager drops it, and initListener shows the button only while the last index is selected.
 */
package com.ralrevik.drugpin.ui.activity

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cndll.shapetest.tools.SharedPreferenceUtil
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.base.BaseActivity
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.databinding.ActivityGuideBinding

/**
 * 引导页: four pages; the last one's button marks the guide as seen and opens the login screen.
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    private val pages = intArrayOf(R.layout.we_indicator1, R.layout.we_indicator2, R.layout.we_indicator3, R.layout.we_indicator4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(R.layout.activity_guide)
    }

    override fun initTitle() {
    }

    override fun initData() {
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // Each page view is its own key object, since instantiateItem returns the inflated
            // view.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated with attachToRoot false and added by hand, so the view itself can be
                // returned as the item and later removed in destroyItem.
                val page = LayoutInflater.from(container.context).inflate(pages[position], container, false)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }

    override fun initListener() {
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Index 3, the last of four, shows the button; going back to 0 through 2 hides it
                // again.
                binding.btnEnter.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
            }
        })
        binding.btnEnter.setOnClickListener {
            // IS_GUIDE is written as true before leaving, and finish() keeps back from returning
            // to the guide.
            SharedPreferenceUtil.put("IS_GUIDE", true)
            jump(LoginActivity::class.java)
            finish()
        }
    }

    override fun receiveEvent(appBean: AppBean<Any>) {
    }

    override fun receiveStickyEvent(appBean: AppBean<Any>) {
    }
}
