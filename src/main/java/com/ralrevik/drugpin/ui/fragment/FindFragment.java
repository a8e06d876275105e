/*
 * Shows three tabbed news lists in a ViewPager, with the tab strip and the pager kept in step in
 * both directions. initData builds the tabs and the page adapter, and initListener links page
 * swipes to tab selection and tab taps to page changes. Each page is a NewsFragment built with its
 * own numeric code.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.databinding.FragmentMainBinding;

import org.jetbrains.annotations.Nullable;

/**
 * 发现
 */
public class FindFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Tab captions; their count also sets the adapter's page count, so the switch in getItem must
     * cover the same positions.
     */
    private final String[] TITLES = {"专业阅读", "户外促销", "实战案例"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_main, container);
        return mView;
    }

    @Override
    public void initListener() {
        binding.frame.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, which then calls onTabSelected below;
                // setCurrentItem on the page already shown does not move the pager, so the two
                // listeners do not loop.
                binding.tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page with no scroll animation, even when the
                // tab is several pages away.
                binding.frame.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[0]));
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[1]));
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[2]));

        //必须显式设置ViewPager的缓存页面个数，否则还是默认的一个，会触发fragment重建
        binding.frame.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for a position whose fragment the child
                // manager does not hold yet, so each NewsFragment here is made once per page while
                // the manager keeps it. Position 1 gets code 1005 and 2 gets 1002, and 0 or any
                // other value falls through to 1004.
                switch (position) {
                    case 1:
                        return new NewsFragment(1005);
                    case 2:
                        return new NewsFragment(1002);
                }
                return new NewsFragment(1004);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        binding.frame.setNoScroll(false);
        // A limit of 3 covers every other page of the three, so all pages stay alive once created.
        binding.frame.setOffscreenPageLimit(3);
        binding.tabs.getTabAt(0).select();
    }

    @Override
    public void receiveEvent(AppBean<Object> event) {

    }

    @Override
    public void receiveStickyEvent(AppBean<Object> event) {

    }
}
