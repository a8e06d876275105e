/*
 * Hosts four activity tabs in a ViewPager, keeps tabs and pages in step, and holds the four page
 * fragments in fragmentList so the same instances are reused. Each page's selectedFromUser is
 * called the first time its page is selected, and a ten-minute timer calls it again for the
 * current page while this fragment is marked visible. onPageSelected updates the shared position
 * that the timer reads, and onDetach stops the timer.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.databinding.FragmentMainBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> implements ViewPager.OnPageChangeListener {

    private final String[] TITLES = {"红包活动", "陈列活动", "培训活动", "抢费用"};

    /**
     * Set by selectedFromUser and unselectedFromUser; the timer refreshes a page only while this
     * is true.
     */
    private boolean visible = true;

    /**
     * Index order must match TITLES and the cases in getItem: RedFragment at 0, DisplayFragment at
     * 1, CultivateFragment at 2 and GrabFragment at 3.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>(4);

    /**
     * Index of the page last reported by onPageSelected; it starts at 0.
     */
    private int position = 0;

    //ViewPager懒加载标记
    private SparseBooleanArray booleanArray = new SparseBooleanArray(4);

    private Subscription intervalSub;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_main, container);
        return mView;
    }

    @Override
    public void initListener() {
        // This listener and addOnPageChangeListener(this) in initData are both registered, so both
        // run on each page change: this one moves the tab, and the fragment's own onPageSelected
        // does the lazy load.
        binding.frame.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab jumps without animation; selecting the tab of the page already
                // shown leaves the pager where it is, so the two listeners do not loop.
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
    public void selectedFromUser() {
        visible = true;
    }

    @Override
    public void unselectedFromUser() {
        visible = false;
    }

    @Override
    public void initData() {
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[0]));
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[1]));
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[2]));
        binding.tabs.addTab(binding.tabs.newTab().setText(TITLES[3]));
        binding.frame.addOnPageChangeListener(this);

        fragmentList.add(new RedFragment());
        fragmentList.add(new DisplayFragment());
        fragmentList.add(new CultivateFragment());
        fragmentList.add(new GrabFragment());

        //必须显式设置ViewPager的缓存页面个数，否则还是默认的一个，会触发fragment重建
        binding.frame.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the held instances rather than new ones, so the pager is given the same
                // objects that the timer and onPageSelected call.
                switch (position) {
                    case 1:
                        return fragmentList.get(1);
                    case 2:
                        return fragmentList.get(2);
                    case 3:
                        return fragmentList.get(3);
                }
                return fragmentList.get(0);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        binding.frame.setNoScroll(false);
        // A limit of 3 keeps all four pages alive, so leaving a page and coming back does not
        // rebuild it.
        binding.frame.setOffscreenPageLimit(3);
        binding.tabs.getTabAt(0).select();
        redInterval();
    }

    @Override
    public void receiveEvent(AppBean<Object> event) {

    }

    @Override
    public void receiveStickyEvent(AppBean<Object> event) {

    }

    public void redInterval() {
        if (intervalSub != null) {
            intervalSub.unsubscribe();
        }
        // The interval first fires after 10 minutes and then every 10 minutes; cancelling the old
        // subscription above means that calling redInterval again still leaves a single timer.
        intervalSub = Observable.interval(10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // The tick value is not used, because onNext only needs the signal.
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long o) {
                        // observeOn delivers this on the main thread, so the page's
                        // selectedFromUser can update its views.
                        if (visible) {
                            //定时刷新当前页面的数据
                            fragmentList.get(position).selectedFromUser();
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // SparseBooleanArray.get returns false for a key never stored, so each position calls
        // selectedFromUser once. For example, selecting 2, then 0, then 2 again calls it for 2
        // only the first time; later selections just update position.
        if (!booleanArray.get(position)) {
            fragmentList.get(position).selectedFromUser();
            booleanArray.put(position, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the timer so it no longer calls into the pages after detaching.
        if (intervalSub != null) {
            intervalSub.unsubscribe();
        }
    }
}
