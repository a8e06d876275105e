/*
 * Shows the user's own page and handles logging out. The exit row's listener blanks the stored
 * token and credentials, clears the login flags, finishes the activities AppManager tracks, and
 * then starts WelcomeActivity.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.databinding.FragmentMineBinding;
import com.ralrevik.drugpin.ui.activity.WelcomeActivity;
import com.lorririx.developapp.tools.AppManager;

import org.jetbrains.annotations.Nullable;

/**
 * 我的主页
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_mine, container);
        return mView;
    }

    @Override
    public void initListener() {
        binding.layExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each key is overwritten rather than removed: strings become empty and flags
                // become false.
                SharedPreferenceUtil.Companion.put("TOKEN", "");
                SharedPreferenceUtil.Companion.put("is_login", false);
                SharedPreferenceUtil.Companion.put("IS_three", false);
                SharedPreferenceUtil.Companion.put("username", "");
                SharedPreferenceUtil.Companion.put("password", "");
                // The tracked activities are told to finish before WelcomeActivity is started, so
                // the logged-in screens are closed behind it.
                AppManager.Companion.getAppManager().finishAllActivity();
                jump(WelcomeActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Gives the layout's click variable a MyClick instance.
        binding.setClick(new MyClick());
    }

    @Override
    public void receiveEvent(AppBean<Object> event) {
    }

    @Override
    public void receiveStickyEvent(AppBean<Object> event) {
    }

    public class MyClick {
        public void exit(View view) {
        }
    }
}
