/*
 * Shows a paged, searchable news list in a pull-to-refresh view, loaded from a remote service.
 * initData builds the adapter and a header holding a search field, then loads page one.
 * initListener routes pull down, pull up and every edit of the search text to the same loader,
 * cultivate. The page number and keyword are shared state: cultivate snapshots them when it sends,
 * and its success callback compares them again on return. initListener uses mainHeadBinding, which
 * only initData sets, so initData must run before it.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.adapter.FindAdapter;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.ListBean;
import com.ralrevik.drugpin.bean.NewsBean;
import com.ralrevik.drugpin.databinding.FragmentCultivateBinding;
import com.ralrevik.drugpin.databinding.ItemHeadBinding;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.lorririx.tool.net.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

@SuppressLint("ValidFragment")
public class NewsFragment extends BaseFragment<FragmentCultivateBinding> {

    private FindAdapter adapter;
    private ArrayList<NewsBean> mDatas;
    private ItemHeadBinding mainHeadBinding;
    private ListView listView;
    /**
     * Sent as PageSize, so after pages 1 and 2 the list holds at most 40 items.
     */
    private final int PAGE_SIZE = 20;
    /**
     * One-based page index sent as PageIndex; page 1 means the list is replaced rather than
     * appended to.
     */
    private int page = 1;
    /**
     * Sent as sType; the no-argument constructor leaves it at 0.
     */
    private int mType = 0;
    private String searchKey = "";

    public NewsFragment() {
    }

    public NewsFragment(int type) {
        mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_cultivate, container);
        return mView;
    }

    @Override
    public void initListener() {
        binding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the success handler clear the old items before adding
                // the new ones.
                page = 1;
                cultivate();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request, so onFailure can step it back.
                page++;
                cultivate();
            }
        });

        mainHeadBinding.etSesarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new request from page 1; answers to earlier keystrokes
                // are dropped in onSuccess because their keyword no longer matches.
                searchKey = mainHeadBinding.etSesarch.getText().toString();
                page = 1;
                cultivate();
            }
        });
    }

    @Override
    public void receiveStickyEvent(AppBean<Object> event) {
    }

    @Override
    public void receiveEvent(AppBean<Object> event) {
    }

    @Override
    public void initData() {
        ILoadingLayout proxy = binding.listview.getLoadingLayoutProxy();
        proxy.setPullLabel("你可劲拉，拉...");
        proxy.setRefreshingLabel("好嘞，正在刷新...");
        proxy.setReleaseLabel("你敢放，我就敢刷新...");

        mDatas = new ArrayList<>();
        // The adapter is given mDatas itself, so clearing or filling mDatas and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new FindAdapter(getContext(), mDatas, 2);
        binding.listview.setAdapter(adapter);

        View view = View.inflate(getContext(), R.layout.item_head, null);
        mainHeadBinding = DataBindingUtil.bind(view);
        listView = binding.listview.getRefreshableView();
        // The header goes on the inner ListView, so it scrolls as the first row above the news
        // items.
        listView.addHeaderView(view);
        mainHeadBinding.layRed.setVisibility(View.GONE);

        cultivate();
    }

    private void cultivate() {
        // Captured so the callback can tell whether page or searchKey changed while this request
        // was in flight.
        final int requestPage = page;
        final String requestKey = searchKey;

        HashMap<String, String> param = new HashMap<>();
        // Values go as strings in a JSON body, e.g. page 3 with no keyword gives PageIndex "3",
        // PageSize "20", Keyword "" and sType "0".
        param.put("PageIndex", page + "");
        param.put("PageSize", PAGE_SIZE + "");
        param.put("Keyword", searchKey);
        param.put("sType", mType + "");

        // The token comes from shared preferences, with an empty string when none is stored.
        Call call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class).getNewList(
                SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(param)));

        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call,
                new HRetrofitNetHelper.RetrofitCallBack<ListBean<NewsBean>>() {
                    @Override
                    public void onSuccess(AppBean<ListBean<NewsBean>> response) {
                        // Stopped before the staleness check, so a dropped answer still ends the
                        // refresh animation.
                        binding.listview.onRefreshComplete();
                        // An answer for another page or keyword than the one now shown is dropped.
                        if (requestPage != page || !requestKey.equals(searchKey)) {
                            return;
                        }
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(response.getData().getDataList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String error) {
                        binding.listview.onRefreshComplete();
                        // A failed next page is asked for again on the next pull up.
                        if (page > 1) {
                            // For example, if page 3 fails, page returns to 2 and the next pull up
                            // increments it to 3 again.
                            page--;
                        }
                    }
                });

    }

}
