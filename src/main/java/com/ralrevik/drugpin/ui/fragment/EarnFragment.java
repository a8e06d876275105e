/*
 * Shows the fragment_red layout through BaseFragment's initBinding and returns mView. Its data,
 * listener and both event hooks have empty bodies, so it loads nothing and reacts to no events.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.databinding.FragmentRedBinding;

import org.jetbrains.annotations.Nullable;

public class EarnFragment extends BaseFragment<FragmentRedBinding> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(R.layout.fragment_red,container);
        return mView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Events and sticky events delivered to this fragment are ignored.
     */
    @Override
    public void receiveEvent(AppBean<Object> bean) {

    }

    @Override
    public void receiveStickyEvent(AppBean<Object> bean) {

    }
}
