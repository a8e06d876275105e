/*
 * Drives a home list screen. Items are fetched from the server in pages of 20, filtered by a
 * search keyword, and shown under a header view. The header holds a search box, a message badge, a
 * scan button, a button grid, an ad banner and a notice switcher. initData builds the header and
 * the adapters, then starts the list, ad and button requests. initListener wires pull-to-refresh,
 * search and clicks through mainHeadBinding, so it needs initData to have run first. page and
 * searchKey are shared between the listeners and cultivate's callback, which drops replies that no
 * longer match them. reqIsShow runs on pull-down and when selectedFromUser is called, and decides
 * whether the red-packet section appears. When it does, a new ranking popup is built and the
 * notice and ranking requests start. Every request sends the stored TOKEN.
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
import com.ralrevik.drugpin.databinding.FragmentCultivateBinding;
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

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultivateFragment extends BaseFragment<FragmentCultivateBinding> implements RecycleItemClickListener<HomeButtonBean> {
    /**
     * Sent as PageSize with every list request, so page n covers rows (n-1)*20+1 to n*20.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Rows backing mainAdapter. They are cleared only when a page-1 answer arrives and are
     * otherwise appended to.
     */
    private ArrayList<MainBean> mDatas;
    private MainAdapter mainAdapter;
    /**
     * Binding of the list header view. Events, lifecycle methods and network callbacks all reach
     * the header widgets through it.
     */
    private ItemMainHeadBinding mainHeadBinding;
    private ListView listView;
    private HomeBtnAdapter btnAdapter;

    private PopupWindow mPopupWindow;
    private CommonAdapter<RedpacketBean> adapter;
    private ListView mLvPop;
    /**
     * Holds the last answer of reqIsShow: true when the server returned 1, false for any other
     * value.
     */
    private boolean needRedRank;
    /**
     * 1-based page index. It is reset to 1 on pull-down and on each search edit, raised on
     * pull-up, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Current search box text, sent as Keyword. It starts empty.
     */
    private String searchKey = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_cultivate,container);
        return mView;
    }

    @Override
    public void receiveEvent(AppBean<Object> t) {
        // Only events with code 2 refresh the badge. A Constant.userMsg of 0 hides it; any other
        // count is shown as text, for example 3 shows "3".
        if(t.getCode() == 2){
            if(Constant.userMsg == 0){
                mainHeadBinding.tvRed.setVisibility(View.GONE);
            }else {
                mainHeadBinding.tvRed.setText(Constant.userMsg+"");
                mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void receiveStickyEvent(AppBean<Object> message) {

    }

    @Override
    public void initListener() {
        binding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Starting again at page 1 makes the answer replace the list. The red-packet
                // section is checked again at the same time.
                page = 1;
                cultivate();
                reqIsShow();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page's answer is appended. If that request fails, cultivate's onFailure
                // undoes this increment.
                page++;
                cultivate();
            }
        });
        mainHeadBinding.etSesarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends its own page-1 request. When typing is fast, the
                // stale-reply check in cultivate keeps only the answer matching the latest text.
                searchKey = mainHeadBinding.etSesarch.getText().toString();
                page = 1;
                cultivate();
            }
        });
        mainHeadBinding.layRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", true);
                // The stored token is appended as the _code query parameter of the messages page.
                bundle.putString("ClickUrl", HtmlUrl.USER_REMINDINDEX+ "?_code=" + SharedPreferenceUtil.Companion.read("TOKEN",""));
                bundle.putString("titleName","我的消息");
                jump(TurnWebActivity.class,bundle);
            }
        });
        mainHeadBinding.layScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码/条形码
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // 13906 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 13906);
            }
        });

    }

    @Override
    public void initData() {
        // Registering here lets receiveEvent receive the code-2 badge events.
        registerEventBus();
        ILoadingLayout layout = binding.listview.getLoadingLayoutProxy();
        layout.setPullLabel("你可劲拉，拉...");
        layout.setRefreshingLabel("好嘞，正在刷新...");
        layout.setReleaseLabel("你敢放，我就敢刷新...");
        // The header is inflated without a parent and is later attached as the list's header view.
        View head = View.inflate(getContext(), R.layout.item_main_head, null);
        mainHeadBinding = DataBindingUtil.bind(head);
        mDatas = new ArrayList<>();
        mainAdapter = new MainAdapter(getContext(),mDatas,3);
        binding.listview.setAdapter(mainAdapter);

        btnAdapter = new HomeBtnAdapter(getContext());
        btnAdapter.setItemClick(this);
        mainHeadBinding.rvBtn.setAdapter(btnAdapter);
        // The home buttons are laid out in a grid four columns wide.
        mainHeadBinding.rvBtn.setLayoutManager(new GridLayoutManager(getContext(),4));
        mainHeadBinding = DataBindingUtil.bind(head);
        // The inner ListView is needed because only it can take a header view.
        listView = binding.listview.getRefreshableView();
        listView.addHeaderView(head);
        // Sets the starting badge state with the same rule receiveEvent applies: hidden at 0,
        // otherwise showing the count.
        if(Constant.userMsg == 0){
            mainHeadBinding.tvRed.setVisibility(View.GONE);
        }else {
            mainHeadBinding.tvRed.setText(Constant.userMsg+"");
            mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
        }

        // These three requests run independently. Each one fills its own part of the header or
        // list when it answers.
        cultivate();
        getAd();
        getButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice text only scrolls while the fragment is resumed, and onPause stops it.
        mainHeadBinding.textSwitcher.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mainHeadBinding.textSwitcher.stopAutoScroll();
    }

    @Override
    public void selectedFromUser() {
        // Each call checks the red-packet section again, and may rebuild and show the ranking
        // popup.
        reqIsShow();
    }

    /**
     * Builds a fresh popup and ranking adapter every time reqIsShow gets a 1. The popup is only
     * shown later, by reqRanking, when the ranking is not empty.
     */
    private void initPop() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop, null);
        mLvPop = inflate.findViewById(R.id.lv_pop);
        ImageView close = inflate.findViewById(R.id.close);
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_main_bg_img));
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setFocusable(true);
        // The buttons and the timer close this popup, not one that a later initPop makes.
        final PopupWindow popup = mPopupWindow;
        // Each ranking row shows the nickname, the time the packet was accepted, the structure
        // name, and the amount prefixed with ¥. The avatar falls back to a default icon when
        // loading fails.
        adapter = new CommonAdapter<RedpacketBean>(getActivity(), R.layout.item_red_ranking) {

            @Override
            protected void convert(ViewHolder holder, RedpacketBean item, int position) {
                TextView name = holder.findViewById(R.id.name);
                TextView time = holder.findViewById(R.id.time);
                CircleImageView iv_head = holder.findViewById(R.id.iv_head);
                TextView addr = holder.findViewById(R.id.addr);
                TextView numRed = holder.findViewById(R.id.num_red);
                name.setText(item.getNickName());
                time.setText("红包"+item.getAcceptDateStr()+"已领取");
                addr.setText(item.getStructureName());
                numRed.setText("¥" + item.getSendMoney());
                Glide.with(context).load(item.getHeadIcon())
                        .error(R.mipmap.icon_clerk).into(iv_head);
            }
        };

        // Any row opens the same red-packet web page whatever its position, then closes this
        // popup.
        mLvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("ClickUrl", "http://www.app-host.example:8002/Home/RedPacketChat?RedpacketType=100301&sType=1");
                bundle.putString("titleName","红包雨");
                jump(TurnWebActivity.class,bundle);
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
        // Close the popup automatically after five seconds
        new CountDownTimer(1000*5,10) {

            // The 10 ms ticks do nothing; only onFinish matters. The five seconds count from when
            // initPop runs, not from when reqRanking shows the popup.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                popup.dismiss();
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to the scan request that carry data are handled. result_type 1 passes
        // result_string to scan, 2 shows a failure toast, and other values are ignored.
        if(requestCode == 13906 && data != null){
            Bundle bundle = data.getExtras();
            if(bundle == null) return;
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtil.error("CultivateFragment.java", "183	onActivityResult()\n"+result);
                scan(result);
            } else if (bundle.getInt("result_type") == 2) {
                toast("解析二维码失败");
            }
        }
    }

    /**
     * Requests the home buttons with Id "1" through a plain Retrofit Callback. A null body or an
     * empty list leaves the grid unchanged, and failures are ignored.
     */
    private void getButtons(){
        HashMap<String,String> params = new HashMap<>();
        params.put("Id","1");
        Call<AppListBean<HomeButtonBean>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class).getHomeBtns(SharedPreferenceUtil.Companion.read("TOKEN",""), NetUtil.Companion.toRequestBody(new Gson().toJson(params)));
        call.enqueue(new Callback<AppListBean<HomeButtonBean>>() {
            @Override
            public void onResponse(Call<AppListBean<HomeButtonBean>> call, Response<AppListBean<HomeButtonBean>> response) {
                AppListBean<HomeButtonBean> bean = response.body();
                if(bean == null) return;
                List<HomeButtonBean> data = bean.getData();
                if(data == null || data.isEmpty()) return;
                btnAdapter.fillData(data);
            }

            @Override
            public void onFailure(Call<AppListBean<HomeButtonBean>> call, Throwable t) {

            }
        });
    }

    /**
     * A data value of 1 shows the red-packet section and starts the popup, notice and ranking
     * setup; any other value hides the section. initPop runs before reqRanking is enqueued, so the
     * ranking callback finds the popup and adapter built for this round.
     */
    public void reqIsShow(){
        HashMap<String, String> params = new HashMap<>();
        Call<AppBean<Integer>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class).getShow(SharedPreferenceUtil.Companion.read("TOKEN",""));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Integer>() {
            @Override
            public void onSuccess(AppBean<Integer> t) {
                if(t.getData() == 1){
                    needRedRank = true;
                    initPop();
                    mainHeadBinding.llIshow.setVisibility(View.VISIBLE);
                    reqNotice();
                    reqRanking();
                }else{
                    needRedRank = false;
                    mainHeadBinding.llIshow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Asks for red-packet type 1 notices. The returned strings become the text switcher's
     * scrolling lines.
     */
    public void reqNotice(){
        HashMap<String, String> params = new HashMap<>();
        params.put("RedpacketType","1");
        Call<AppBean<ArrayList<String>>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getNotice(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(params)));

        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(AppBean<ArrayList<String>> t) {
                LogUtil.error("CultivateFragment" , t.getData().toString());
                mainHeadBinding.textSwitcher.setTextList(t.getData());
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Fetches the top three entries (page 1, size 3) of red-packet type 1 for the popup list.
     */
    private void reqRanking(){
        HashMap<String,String> params = new HashMap<>();
        params.put("PageIndex","1");
        params.put("PageSize","3");
        params.put("RedpacketType","1");
        params.put("sType","1");
        Call<AppBean<ListBean<RedpacketBean>>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getRedPackageRanking(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(params)));

        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<RedpacketBean>>() {
            @Override
            public void onSuccess(AppBean<ListBean<RedpacketBean>> t) {
                List<RedpacketBean> list = t.getData().getDataList();
                if(list == null || list.isEmpty()){
                    return;
                }
                // The popup appears below the button grid, shifted 40 px right, and only when the
                // ranking has at least one entry.
                mPopupWindow.showAsDropDown(mainHeadBinding.rvBtn,40,0);
                adapter.addAll(list);
                LogUtil.error(list.toString()+"11111");
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Loads the banner ads. Each ad's picture is collected in server order, then the banner is
     * configured and started.
     */
    private void getAd(){
        HashMap<String,String> params = new HashMap<>();
        Call<AppBean<AppBean<List<AdBeam>>>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class).getAd(SharedPreferenceUtil.Companion.read("TOKEN",""));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<AppBean<List<AdBeam>>>() {
            @Override
            public void onSuccess(final AppBean<AppBean<List<AdBeam>>> appBean) {

                ArrayList<String> images = new ArrayList<>();

                for (int i = 0; i < appBean.getData().getData().size(); i++) {
                    images.add(appBean.getData().getData().get(i).getPic());
                }

                mainHeadBinding.banner.setVisibility(View.VISIBLE);
                mainHeadBinding.banner.setImageLoader(new GlideImageLoader());

                //设置图片集合
                mainHeadBinding.banner.setImages(images);
                //banner设置方法全部调用完毕时最后调用
                mainHeadBinding.banner.start();
                mainHeadBinding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is wrapped by the ad count, so with 3 ads position 4
                        // maps to the ad at index 1.
                        AdBeam adBeam = appBean.getData().getData().get(position % appBean.getData().getData().size());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isdisplaybar", true);
                        // The stored token is appended directly to the ad's click URL.
                        bundle.putString("ClickUrl", adBeam.getWeb().getClickUrl() + SharedPreferenceUtil.Companion.read("TOKEN",""));
                        LogUtil.error("RedFragment.java", "88	onClick()\n"+adBeam.getWeb().getClickUrl());
                        bundle.putString("titleName", adBeam.getWeb().getTitle());
                        Intent intent = new Intent(getContext(), TurnWebActivity.class);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                LogUtil.error("MainActivity.java", "237	onFailure()\n"+message);
            }
        });
    }

    /**
     * Loads one list page using the current page and keyword.
     */
    private void cultivate(){
        // Snapshots of the page and keyword at send time, compared in the callback to spot stale
        // replies.
        final int requestPage = page;
        final String requestKey = searchKey;
        HashMap<String,String> params = new HashMap<>();
        params.put("PageIndex",""+page);
        params.put("PageSize",""+PAGE_SIZE);
        params.put("Keyword",searchKey);
        Call<AppBean<ListBean<MainBean>>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .cultivate(SharedPreferenceUtil.Companion.read("TOKEN",""),NetUtil.Companion.toRequestBody(new Gson().toJson(params)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<MainBean>>() {
            @Override
            public void onSuccess(AppBean<ListBean<MainBean>> t) {
                // The refresh spinner stops before the stale check, so it also stops for replies
                // that get dropped.
                binding.listview.onRefreshComplete();
                // An answer for another page or keyword than the one now shown is dropped.
                if (requestPage != page || !requestKey.equals(searchKey)) {
                    return;
                }
                // Page 1 replaces the rows and later pages append: page 2 adds rows 21 to 40 after
                // the first 20.
                if(page == 1){
                    mDatas.clear();
                }
                mDatas.addAll(t.getData().getDataList());
                mainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                binding.listview.onRefreshComplete();
                // A failed next page is asked for again on the next pull up.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //扫描二维码
    private void scan(String str){
        // Sends the scanned text as str. The server answers with the target URL, the title and
        // whether to show the bar, and these open TurnWebActivity. On failure the server's message
        // is shown as a toast.
        HashMap<String,String> params = new HashMap<>();
        params.put("str",str);
        Call<AppBean<Url2Bean>> call = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
                .getUrlByScan(SharedPreferenceUtil.Companion.read("TOKEN",""), NetUtil.Companion.toRequestBody(new Gson().toJson(params)));
        HRetrofitNetHelper.getInstance(getActivity()).enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Url2Bean>() {
            @Override
            public void onSuccess(AppBean<Url2Bean> bean) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", bean.getData().isIsdisplaybar());
                bundle.putString("ClickUrl", bean.getData().getClickUrl());
                bundle.putString("titleName", bean.getData().getTitle());
                jump(TurnWebActivity.class,bundle);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });


    }

    /**
     * Null items and items with an empty click URL do nothing. Any other item opens its URL titled
     * with its module name.
     */
    @Override
    public void onRecycleItemClick(HomeButtonBean data, int position) {
        if(data == null) return;
        String url = data.getClickUrl();
        if(TextUtils.isEmpty(url)) return;
        btnLink(url,data.getModuleName());
    }

    /**
     * Opens the URL in TurnWebActivity with the given title. Unlike the other jumps here, it
     * passes no isdisplaybar flag.
     */
    private void btnLink(String url,String name){
        Bundle bundle = new Bundle();
        bundle.putString("ClickUrl", url);
        bundle.putString("titleName", name);
        jump(TurnWebActivity.class,bundle);
    }

}
