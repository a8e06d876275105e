/*
 * Drives a home screen: a pull-to-refresh list fetched page by page with an optional keyword,
 * under a header view that holds a search box, a grid of link buttons, an ad banner, a message
 * badge and a scan entry. initData binds the header and the adapters, then starts the list, ad and
 * button requests. initListener reads mainHeadBinding, so it relies on initData having bound the
 * header first. The shared page and searchKey fields decide which list answer is kept. reqIsShow
 * runs on pull down and from selectedFromUser, and decides whether the red packet area shows; when
 * it does, that area loads scrolling notices and a ranking popup that initPop builds.
 */
package com.ralrevik.drugpin.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.adapter.CommonAdapter;
import com.ralrevik.drugpin.adapter.HomeBtnAdapter;
import com.ralrevik.drugpin.adapter.MainAdapter;
import com.ralrevik.drugpin.adapter.ViewHolder;
import com.ralrevik.drugpin.base.BaseFragment;
import com.ralrevik.drugpin.bean.AdBeam;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.AppListBean;
import com.ralrevik.drugpin.bean.HomeButtonBean;
import com.ralrevik.drugpin.bean.ListBean;
import com.ralrevik.drugpin.bean.MainBean;
import com.ralrevik.drugpin.bean.RedpacketBean;
import com.ralrevik.drugpin.bean.Url2Bean;
import com.ralrevik.drugpin.callback.RecycleItemClickListener;
import com.ralrevik.drugpin.databinding.FragmentDisplayBinding;
import com.ralrevik.drugpin.databinding.ItemMainHeadBinding;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.utils.GlideImageLoader;
import com.ralrevik.drugpin.utils.LogUtil;
import com.lorririx.tool.net.NetUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 页面意义：首页
 */

public class DisplayFragment extends BaseFragment<FragmentDisplayBinding> implements RecycleItemClickListener<HomeButtonBean> {

    /**
     * Rows behind mainAdapter; they are replaced when page 1 arrives and appended to for later
     * pages.
     */
    private ArrayList<MainBean> mDatas;
    /**
     * Sent as PageSize with every list request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * One-based page index for the list: pull down and typing reset it to 1, pull up raises it,
     * and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Sent as Keyword; it starts empty, so the first request carries an empty keyword.
     */
    private String searchKey = "";
    /**
     * Inner ListView of the pull-to-refresh widget; the header view is attached to it.
     */
    private ListView listView;
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * One list object, cleared and refilled by reqNotice and handed to textSwitcher each time.
     */
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Replaced by every initPop; reqRanking shows whichever popup is current when its answer
     * arrives.
     */
    private PopupWindow mPopupWindow;
    private ListView mLvPop;
    /**
     * Ranking row adapter, recreated with each popup; reqRanking appends the fetched rows to it.
     */
    private CommonAdapter<RedpacketBean> adapter;

    private HomeBtnAdapter btnAdapter;
    private MainAdapter mainAdapter;
    /**
     * Binding of the list header; null until initData runs, which is why onResume and onPause
     * check it.
     */
    private ItemMainHeadBinding mainHeadBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBinding from BaseFragment inflates the display layout; the mView it leaves is
        // returned as the fragment root.
        initBinding(R.layout.fragment_display, container);
        return mView;
    }

    @Override
    public void initListener() {
        // Pull down restarts at page 1 and checks the red packet state again. Pull up asks for the
        // next page only, for example page 3 loaded, pull up asks for page 4, and a failure steps
        // back to 3.
        binding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getActivityList();
                reqIsShow();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getActivityList();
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
            public void afterTextChanged(Editable editable) {
                // Every edit restarts the list at page 1 with the whole current text as keyword.
                // Each keystroke sends a request, and getActivityList drops answers for keywords
                // that are no longer current.
                searchKey = mainHeadBinding.etSesarch.getText().toString();
                page=1;
                getActivityList();
            }
        });
        mainHeadBinding. layRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isdisplaybar",true);
                // Opens the message page in TurnWebActivity with the stored TOKEN appended as the
                // _code query value and the title bar shown.
                mBundle.putString("ClickUrl",HtmlUrl.USER_REMINDINDEX+"?_code="+ SharedPreferenceUtil.Companion.read("TOKEN",""));
                mBundle.putString("titleName", "我的消息");
                jump(TurnWebActivity.class,mBundle);
            }
        });
        mainHeadBinding. layScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 13906 is the one onActivityResult matches to read the scan result.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 13906);
            }
        });
    }

    @Override
    public void initData() {
        // Sets the pull labels, binds the header, builds both adapters, then fires the first list,
        // ad and button requests. The header binding must exist before any callback or listener
        // touches mainHeadBinding.
        registerEventBus();
        ILoadingLayout layout = binding.listview.getLoadingLayoutProxy();
        layout.setPullLabel("你可劲拉，拉...");
        layout.setRefreshingLabel("好嘞，正在刷新...");
        layout.setReleaseLabel("你敢放，我就敢刷新...");

        View view = View.inflate(getContext(), R.layout.item_main_head,null) ;
        mainHeadBinding= DataBindingUtil.bind(view);

        mDatas = new ArrayList<>() ;
        mainAdapter = new MainAdapter(getContext(), mDatas, 2);

        binding.listview.setAdapter(mainAdapter);
        listView = binding.listview.getRefreshableView();
        // The header goes into the inner ListView, so it scrolls with the list rows above them.
        listView.addHeaderView(view);

        btnAdapter=new HomeBtnAdapter(getContext());
        btnAdapter.setItemClick(this);
        mainHeadBinding.rvBtn.setAdapter(btnAdapter);
        // Four columns, so six buttons fill one full row and a second row of two.
        mainHeadBinding.rvBtn.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Badge rule, also used by receiveEvent: a count of 0 hides it, and any other count such
        // as 5 is shown as "5".
        if (Constant.userMsg==0){
            mainHeadBinding.tvRed.setVisibility(View.GONE);
        }else {
            mainHeadBinding.tvRed.setText(""+Constant.userMsg);
            mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
        }
        getActivityList();
        getAd();
        getButtons();
    }

    /**
     * Runs each time this page is selected and checks again whether the red packet area should
     * show.
     */
    @Override
    public void selectedFromUser() {
        //执行网络请求
        reqIsShow();
    }

    private void initPop() {
        // Builds a new focusable popup that lists ranking rows. It is not shown here: reqRanking
        // shows it once rows arrive. A row tap, the close button or the five-second timer
        // dismisses it.
        View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop, null);
        mLvPop = contentview.findViewById(R.id.lv_pop);
        ImageView close = contentview.findViewById(R.id.close);
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_main_bg_img));
        mPopupWindow.setContentView(contentview);
        mPopupWindow.setFocusable(true);
        // The buttons and the timer close this popup, not one that a later initPop makes.
        final PopupWindow popup = mPopupWindow;
        adapter = new CommonAdapter<RedpacketBean>(getActivity(), R.layout.item_red_ranking) {

            @Override
            protected void convert(ViewHolder holder, RedpacketBean item, int position) {
                TextView name = holder.findViewById(R.id.name);
                TextView time = holder.findViewById(R.id.time);
                CircleImageView iv_head = holder.findViewById(R.id.iv_head);
                TextView addr = holder.findViewById(R.id.addr);
                TextView num_red = holder.findViewById(R.id.num_red);

                name.setText(item.getNickName());
                time.setText("红包" + item.getAcceptDateStr() + "已领取");
                addr.setText(item.getStructureName());
                num_red.setText("¥" + item.getSendMoney());
                Glide.with(context).load(item.getHeadIcon()).error(R.mipmap.icon_clerk).into(iv_head);
            }
        };
        mLvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle mBundle = new Bundle();
                mBundle.putString("ClickUrl","http://www.app-host.example:8002/Home/RedPacketChat?RedpacketType=100301&sType=1");
                mBundle.putString("titleName", "红包雨");
                jump(TurnWebActivity.class, mBundle);
                popup.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        mLvPop.setAdapter(adapter);
        // The 5000 ms count starts when the popup is built, not when it is shown, so the wait for
        // the ranking answer is taken out of its visible time; onTick does nothing, so the 10 ms
        // interval has no effect.
        new CountDownTimer(5000, 10) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                popup.dismiss();
            }
        }.start();

    }
    /**
     * 二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 13906 with a non-null result is handled. result_type 1 passes
        // result_string to scan, 2 shows a parse failure toast, and any other type is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 13906 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtil.error("CultivateFragment.java", "183\tonActivityResult()\n" + result);
                scan(result);
            } else if (bundle.getInt("result_type") == 2) {
                toast("解析二维码失败");
            }
        }
    }
    /**
     * 获取列表数据
     */
    private void getActivityList() {
        // The page and keyword are captured at send time so that onSuccess can compare them with
        // the fields when the answer lands. For example, typing "a" then "ab" sends two requests,
        // and if the "a" answer arrives last it is dropped.
        final int requestPage = page;
        final String requestKey = searchKey;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("sType", "100303");
        maps.put("PageIndex", page + "");
        maps.put("PageSize", PAGE_SIZE + "");
        maps.put("Keyword", searchKey);
        Call call = HRetrofitNetHelper.getInstance(getActivity())
                .getAPIService(Api.class).getActivityList(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                        NetUtil.Companion.toRequestBody(new Gson().toJson(maps)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<MainBean>>() {
            @Override
            public void onSuccess(AppBean<ListBean<MainBean>> appBean) {
                // The refresh indicator is stopped before the drop check, so it also stops for
                // answers that are dropped.
                binding.listview.onRefreshComplete();
                // An answer for another page or keyword than the one now shown is dropped.
                if (requestPage != page || !requestKey.equals(searchKey)) {
                    return;
                }
                // Page 1 replaces the rows; any later page appends its rows after the ones already
                // shown.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(appBean.getData().getDataList());
                mainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // Stopping the refresh indicator on failure too keeps the pull gesture usable.
                binding.listview.onRefreshComplete();
                // A failed next page is asked for again on the next pull up.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void getAd() {
        // Asks for the ad list; on success the banner is made visible and loads each ad's pic, in
        // response order, through Glide.
        final Map<String, String> maps = new HashMap<>();

        Call call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getAd(SharedPreferenceUtil.Companion.read("TOKEN", ""));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<AppBean<List<AdBeam>>>() {
            @Override
            public void onSuccess(final AppBean<AppBean<List<AdBeam>>> appBean) {
                List<String> imgs = new ArrayList<>();
                // Builds the image list in the same order as the ad list, so banner index i maps
                // back to ad i.
                for (int i = 0; i < appBean.getData().getData().size(); i++) {
                    imgs.add(appBean.getData().getData().get(i).getPic());
                }
                mainHeadBinding.banner.setVisibility(View.VISIBLE);
                mainHeadBinding.banner.setImageLoader(new GlideImageLoader());
                mainHeadBinding.banner.setImages(imgs);
                mainHeadBinding.banner.start();
                mainHeadBinding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // The index is taken modulo the ad count, for example with 3 ads index 4
                        // selects ad 1. The stored TOKEN is appended straight onto the ad's click
                        // URL.
                        AdBeam adBeam = appBean.getData().getData().get(i % appBean.getData().getData().size());
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("isdisplaybar", true);
                        mBundle.putString("ClickUrl", adBeam.getWeb().getClickUrl() + SharedPreferenceUtil.Companion.read("TOKEN", ""));
                        LogUtil.error("RedFragment.java", "88\tonClick()\n" + adBeam.getWeb().getClickUrl());
                        mBundle.putString("titleName", adBeam.getWeb().getTitle());
                        Intent mIntent = new Intent(getContext(), TurnWebActivity.class);
                        mIntent.putExtras(mBundle);
                        getContext().startActivity(mIntent);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // A failed ad request is only logged; the banner stays however the layout set it.
                LogUtil.error("MainActivity.java", "237\tonFailure()\n" + msg);
            }
        });
    }
    /**
     * @param code 二维码扫描内容
     *             功    能：     扫描二维码，服务器返回网址
     */
    private void scan(String code) {
        // Sends the scanned text as "str". On success a non-empty message is toasted and the
        // returned URL opens with its title and title bar flag; on failure the error message is
        // toasted.
        Map<String, String> param = new HashMap<>();
        param.put("str", code);
        Call<AppBean<Url2Bean>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getUrlByScan(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                        NetUtil.Companion.toRequestBody(new Gson().toJson(param)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Url2Bean>() {
            @Override
            public void onSuccess(AppBean<Url2Bean> appBean) {
                final String message = appBean.getMsg();
                LogUtil.error("RedFragment", "285\tonSuccess()\nmsg" + message);
                if (!TextUtils.isEmpty(message)) {
                    toast(message);
                }
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isdisplaybar", appBean.getData().isIsdisplaybar());
                mBundle.putString("ClickUrl", appBean.getData().getClickUrl());
                mBundle.putString("titleName", appBean.getData().getTitle());
                jump(TurnWebActivity.class, mBundle);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notice scrolling runs only while the fragment is resumed and is paused in onPause.
        if (mainHeadBinding != null) {
            mainHeadBinding.textSwitcher.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mainHeadBinding != null) {
            mainHeadBinding.textSwitcher.stopAutoScroll();
        }
    }

    /**
     * 功    能：     弹出红包雨对话框功能
     */
    public void reqIsShow() {
        // A result of 1 builds a fresh popup, shows llIshow and requests notices and ranking; any
        // other value hides llIshow. Each pull down that gets 1 builds another popup.
        final Map<String, String> maps = new HashMap<>();
        Call<AppBean<Integer>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getShow(SharedPreferenceUtil.Companion.read("TOKEN", ""));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Integer>() {
            @Override
            public void onSuccess(final AppBean<Integer> appBean) {
                if (appBean.getData() == 1) {
                    initPop();
                    mainHeadBinding.llIshow.setVisibility(View.VISIBLE);
                    reqNotice();
                    reqRanking();

                } else {
                    mainHeadBinding.llIshow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 功    能：     滚动消息功能数据
     */
    public void reqNotice() {
        // Fetches the scrolling notice texts, which replace the previous ones in titles.
        Map<String, String> param = new HashMap<>();
        param.put("RedpacketType", "100303");
        Call call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getNotice(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                        NetUtil.Companion.toRequestBody(new Gson().toJson(param)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(AppBean<ArrayList<String>> appBean) {
                titles.clear();
                titles.addAll(appBean.getData());
                //循环滚动的消息
                mainHeadBinding.textSwitcher.setTextList(titles);
            }

            @Override
            public void onFailure(String msg) {
                //不处理
            }
        });
    }

    private void reqRanking() {
        // Asks for the first page of three ranking rows. A null or empty list leaves the popup
        // unshown. Otherwise the popup drops below rvBtn, shifted 40 pixels right, and the rows
        // are added to the adapter that the latest initPop made.
        Map<String, String> param = new HashMap<>();
        param.put("PageIndex", "1");
        param.put("PageSize", "3");
        param.put("RedpacketType", "100303");
        param.put("sType", "1");
        Call call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getRedPackageRanking(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                        NetUtil.Companion.toRequestBody(new Gson().toJson(param)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<RedpacketBean>>() {
            @Override
            public void onSuccess(AppBean<ListBean<RedpacketBean>> appBean) {
                List<RedpacketBean> Data = appBean.getData().getDataList();
                if (Data == null || Data.isEmpty()) {
                    return;
                }
                mPopupWindow.showAsDropDown(mainHeadBinding.rvBtn, 40, 0);
                adapter.addAll(Data);
                LogUtil.error( Data.toString() + "11111");
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void getButtons() {
        // Calls Retrofit's enqueue directly instead of enqueueCall. A null body, such as on an
        // error response, or a missing or empty list leaves the buttons unchanged, and a failure
        // is ignored.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("Id", "100301");
        Call<AppListBean<HomeButtonBean>> call = HRetrofitNetHelper.getInstance(getActivity())
                .getAPIService(Api.class).getHomeBtns(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                        NetUtil.Companion.toRequestBody(new Gson().toJson(maps)));
        call.enqueue(new Callback<AppListBean<HomeButtonBean>>() {
            @Override
            public void onResponse(Call<AppListBean<HomeButtonBean>> call, Response<AppListBean<HomeButtonBean>> response) {
                AppListBean<HomeButtonBean> bean = response.body();
                if (bean == null||bean.getData()==null || bean.getData().isEmpty()) {
                    return;
                }
                btnAdapter.fillData(bean.getData());
            }

            @Override
            public void onFailure(Call<AppListBean<HomeButtonBean>> call, Throwable t) {

            }
        });
    }


    @Override
    public void receiveEvent(@NotNull AppBean<Object> bean) {
        // Only events with code 2 refresh the badge, using the same rule as initData; other codes
        // are ignored.
        if (bean.getCode()==2){
            if (Constant.userMsg==0){
                mainHeadBinding.tvRed.setVisibility(View.GONE);
            }else {
                mainHeadBinding.tvRed.setText(""+Constant.userMsg);
                mainHeadBinding.tvRed.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Sticky events are ignored here.
     */
    @Override
    public void receiveStickyEvent(@NotNull AppBean<Object> bean) {

    }

    @Override
    public void onRecycleItemClick(HomeButtonBean data, int position) {
        // Taps with null data or an empty click URL do nothing; otherwise the URL opens titled
        // with the module name.
        if (data!=null){
            String clickUrl = data.getClickUrl();
            if (!TextUtils.isEmpty(clickUrl)){
                btnLink(clickUrl, data.getModuleName());
            }
        }
    }

    /**
     * @param url   网址
     * @param title 标题
     */
    private void btnLink(String url, String title) {
        // Unlike the other web jumps here, no isdisplaybar flag is put in this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("ClickUrl", url);
        bundle.putString("titleName", title);
        jump(TurnWebActivity.class, bundle);
    }
}
