/*
 * Lists paged items in a pull-to-refresh list with a search header, and opens web pages from the
 * header's message badge and from QR scans. initData builds the adapter and the header and loads
 * page 1; initListener wires pull gestures and typing to cultivate, which reads its page and
 * keyword from the shared page and searchKey fields. mainHeadBinding is set in initData, so
 * initListener needs initData to have run first. A scan result comes back through onActivityResult
 * to scan, whose reply opens TurnWebActivity.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.content.Intent;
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
import com.ralrevik.drugpin.adapter.MainAdapter;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.ListBean;
import com.ralrevik.drugpin.bean.MainBean;
import com.ralrevik.drugpin.bean.Url2Bean;
import com.ralrevik.drugpin.databinding.FragmentCultivateBinding;
import com.ralrevik.drugpin.databinding.ItemHeadBinding;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.utils.LogUtil;
import com.lorririx.tool.net.NetUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class GrabFragment extends BaseFragment<FragmentCultivateBinding> {
    private MainAdapter mainAdapter;
    private ArrayList<MainBean> mDatas;
    private final int PAGE_SIZE = 20;
    /**
     * 1-based index of the page last asked for; pulling up raises it, pulling down and changing
     * the keyword reset it to 1, and a failed load above 1 lowers it again.
     */
    private int page = 1;
    private String searchKey = "";
    private ItemHeadBinding mainHeadBinding;
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_cultivate, container);
        return mView;
    }

    @Override
    public void receiveEvent(AppBean<Object> event) {
        // Only code 2 is handled: the badge is hidden when Constant.userMsg is 0 and otherwise
        // shows the count, so 3 shows "3".
        if (event.getCode() == 2) {
            if (Constant.userMsg == 0) {
                mainHeadBinding.tvRed.setVisibility(View.GONE);
            } else {
                mainHeadBinding.tvRed.setText(Constant.userMsg + "");
                mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        binding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // fresh rows.
                page = 1;
                cultivate();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with page 2 loaded, pulling up asks for page 3 and appends its
                // rows.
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
                // Each edit reloads from page 1 with the whole current text, so several requests
                // can be in flight while typing; cultivate keeps only the answer for the latest
                // key.
                searchKey = mainHeadBinding.etSesarch.getText().toString();
                page = 1;
                cultivate();
            }
        });
        mainHeadBinding.layRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", true);
                // The stored token goes in as the _code query parameter, or an empty string when
                // none is stored.
                bundle.putString("ClickUrl", HtmlUrl.USER_REMINDINDEX + "?_code=" + SharedPreferenceUtil.Companion.read("TOKEN", ""));
                bundle.putString("titleName", "我的消息");
                jump(TurnWebActivity.class, bundle);
            }
        });
        mainHeadBinding.layScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // 13906 is the request code that onActivityResult matches to recognise the
                // scanner's result.
                startActivityForResult(intent, 13906);
            }
        });
    }

    @Override
    public void initData() {
        registerEventBus();
        ILoadingLayout proxy = binding.listview.getLoadingLayoutProxy();
        proxy.setPullLabel("你可劲拉，拉...");
        proxy.setRefreshingLabel("好嘞，正在刷新...");
        proxy.setReleaseLabel("你敢放，我就敢刷新...");
        mDatas = new ArrayList<>();
        mainAdapter = new MainAdapter(getContext(), mDatas, 4);
        binding.listview.setAdapter(mainAdapter);
        View headView = View.inflate(getContext(), R.layout.item_head, null);
        mainHeadBinding = DataBindingUtil.bind(headView);
        listView = binding.listview.getRefreshableView();
        listView.addHeaderView(headView);
        // The same badge rule as in receiveEvent, applied once when the header is first built.
        if (Constant.userMsg == 0) {
            mainHeadBinding.tvRed.setVisibility(View.GONE);
        } else {
            mainHeadBinding.tvRed.setText(Constant.userMsg + "");
            mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
        }
        cultivate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 13906 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string and 2 means decoding failed;
            // any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtil.error("CultivateFragment.java", "183\tonActivityResult()\n" + result);
                scan(result);
            } else if (bundle.getInt("result_type") == 2) {
                toast("解析二维码失败");
            }
        }
    }


    @Override
    public void receiveStickyEvent(AppBean<Object> event) {

    }

    /**
     * 培育信息
     */
    private void cultivate() {
        // Snapshots of page and keyword at send time, checked in onSuccess against the fields'
        // values when the reply arrives. For example, typing "a" then "ab" sends two requests, and
        // if the answer for "a" lands after searchKey has become "ab" it is discarded.
        final int requestPage = page;
        final String requestKey = searchKey;
        Map<String, String> map = new HashMap<>();
        // Page index, page size and keyword go in a JSON body, and the token is passed separately
        // to the cultivate call.
        map.put("PageIndex", page + "");
        map.put("PageSize", PAGE_SIZE + "");
        map.put("Keyword", searchKey);
        Call<AppBean<ListBean<MainBean>>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .cultivate(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<MainBean>>() {
            @Override
            public void onSuccess(AppBean<ListBean<MainBean>> appBean) {
                // The refresh indicator is stopped before the stale check, so a dropped answer
                // still ends the refresh.
                binding.listview.onRefreshComplete();
                // An answer for another page or keyword than the one now shown is dropped.
                if (requestPage != page || !requestKey.equals(searchKey)) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it, with 20 rows asked for
                // per request.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(appBean.getData().getDataList());
                mainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                binding.listview.onRefreshComplete();
                // A failed next page is asked for again on the next pull up.
                if (page > 1) {
                    // For example, if page 3 fails, page falls back to 2 and the next pull up asks
                    // for 3 again; page 1 is never lowered.
                    page--;
                }
            }
        });
    }

    /**
     * 扫码
     */
    private void scan(final String str) {
        // The scanned text is sent as "str", and the reply supplies the bar flag, URL and title
        // for TurnWebActivity under the same keys the message badge uses.
        Map<String, String> map = new HashMap<>();
        map.put("str", str);
        final Call<AppBean<Url2Bean>> urlCall = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getUrlByScan(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), urlCall, new HRetrofitNetHelper.RetrofitCallBack<Url2Bean>() {
            @Override
            public void onSuccess(AppBean<Url2Bean> appBean) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", appBean.getData().isIsdisplaybar());
                bundle.putString("ClickUrl", appBean.getData().getClickUrl());
                bundle.putString("titleName", appBean.getData().getTitle());
                jump(TurnWebActivity.class, bundle);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is shown as a toast and no page is opened.
                toast(msg);
            }
        });
    }
}
