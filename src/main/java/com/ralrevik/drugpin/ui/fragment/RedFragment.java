/*
 * Runs a screen with a pull-to-refresh activity list under a header that holds a search box, a
 * message badge, a scan button, an ad banner, a button grid, a notice ticker and a red-packet area
 * with a ranking popup. initData builds the header binding and the adapters, then starts
 * independent requests whose replies may arrive in any order and fill those views. initListener
 * uses mainHeadBinding, which only initData assigns, so initData must run first. The pull
 * listeners and the search box share page and searchKey with getActivityList, which compares each
 * reply against the values it was sent with. Scan results and taps on buttons, banners and popup
 * rows all lead to TurnWebActivity with a URL and a title.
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
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户
 * 红包雨
 */
public class RedFragment extends BaseFragment<FragmentCultivateBinding> implements
    RecycleItemClickListener<HomeButtonBean> {

  /**
   * Sent as PageSize; page is 1-based: a pull down sets it to 1, a pull up raises it, and a failed
   * request past page 1 lowers it again.
   */
  private final int PAGE_SIZE = 20;
  private int page = 1;
  private ListView listView;
  private ItemMainHeadBinding mainHeadBinding;
  /**
   * Backs mainAdapter; it is cleared only when a page-1 reply is accepted, and later pages are
   * appended to it.
   */
  private ArrayList<MainBean> mDatas;
  private MainAdapter mainAdapter;
  /**
   * Sent as Keyword; it starts empty and takes the search box text on every edit.
   */
  private String searchKey = "";
  /**
   * Built anew by each initPop, which reqIsShow runs before reqRanking so the ranking reply has a
   * popup to show.
   */
  private PopupWindow mPopupWindow;
  private ListView mLvPop;
  /**
   * Ranking rows for the popup; replaced by each initPop, and reqRanking adds rows to the current
   * one.
   */
  private CommonAdapter<RedpacketBean> adapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    initBinding(R.layout.fragment_cultivate, container);
    return mView;
  }

  /**
   * Only code 2 is handled: the badge is hidden when Constant.userMsg is 0, and otherwise it shows
   * the count, e.g. 5 shows "5".
   */
  @Override public void receiveEvent(AppBean<Object> appBean) {
    //通知刷新消息个数
    if (appBean.getCode() == 2) {
      if (Constant.userMsg == 0) {
        mainHeadBinding.tvRed.setVisibility(View.GONE);
      } else {
        mainHeadBinding.tvRed.setText(Constant.userMsg + "");
        mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void receiveStickyEvent(AppBean<Object> lastStickyEvent) {

  }

  @Override
  public void initListener() {
    // A pull down restarts at page 1, while a pull up asks for the page after the last one
    // requested.
    binding.listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        getActivityList();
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
      public void afterTextChanged(Editable s) {
        // Each edit resets to page 1 and sends a request, so fast typing sends several;
        // getActivityList drops the replies that no longer match.
        searchKey = mainHeadBinding.etSesarch.getText().toString();
        page = 1;
        getActivityList();
      }
    });

    mainHeadBinding.layRed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isdisplaybar", true);
        // The stored token, read with an empty default, is added as the _code query parameter.
        bundle.putString("ClickUrl", HtmlUrl.USER_REMINDINDEX
            + "?_code=" + SharedPreferenceUtil.Companion.read("TOKEN", ""));
        bundle.putString("titleName","我的消息");
        jump(TurnWebActivity.class, bundle);
      }
    });
    mainHeadBinding.layScan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent it = new Intent(getActivity(), CaptureActivity.class);
        // The same request code is checked in onActivityResult to pick up the scan result.
        startActivityForResult(it, 13906);
      }
    });
  }

  @Override
  public void initData() {
    registerEventBus();
    // Sets the texts the pull-to-refresh indicator shows while it is pulled, released and
    // refreshing.
    ILoadingLayout startLabels = binding.listview.getLoadingLayoutProxy();
    startLabels.setPullLabel("你可劲拉，拉...");
    startLabels.setRefreshingLabel("好嘞，正在刷新...");
    startLabels.setReleaseLabel("你敢放，我就敢刷新...");
    // The header is inflated without a parent, bound, and added to the inner ListView so it
    // scrolls with the rows.
    final View v = View.inflate(getContext(), R.layout.item_main_head, null);
    mainHeadBinding = DataBindingUtil.bind(v);
    mDatas = new ArrayList<>();
    mainAdapter = new MainAdapter(getContext(), mDatas,
        1);
    binding.listview.setAdapter(mainAdapter);
    // Headers go on the ListView wrapped by the pull-to-refresh view, not on the wrapper itself.
    listView = binding.listview.getRefreshableView();
    listView.addHeaderView(v);
    btnAdapter = new HomeBtnAdapter(getContext());
    btnAdapter.setItemClick(this);
    mainHeadBinding.rvBtn.setAdapter(btnAdapter);
    // The button grid has four columns; its items arrive later from getButtons.
    mainHeadBinding.rvBtn.setLayoutManager(new GridLayoutManager(getContext(), 4));
    // Same badge rule as receiveEvent, applied once with the count held at creation.
    if (Constant.userMsg == 0) {
      mainHeadBinding.tvRed.setVisibility(View.GONE);
    } else {
      mainHeadBinding.tvRed.setText(Constant.userMsg + "");
      mainHeadBinding.tvRed.setVisibility(View.VISIBLE);
    }
    reqIsShow();
    getActivityList();
    getAd();
    getButtons();
  }

  /**
   * Holds the last answer from reqIsShow: true only when the server returned 1.
   */
  private boolean needRedRank;

  /**
   * 切换到此Fragment时重新请求是否显示红包区域
   */
  @Override public void selectedFromUser() {
    reqIsShow();
  }

  /**
   * Reused for every notice reply, which replaces its contents before passing them to the ticker.
   */
  ArrayList<String> titles = new ArrayList<>();
  /**
   * Asks the server whether the red-packet area is shown; on 1 it builds the popup, shows the area
   * and fetches notices and the ranking, and on any other value it hides the area. A failure
   * leaves the area as it was.
   */
  public void reqIsShow() {
    Map<String, String> map = new HashMap<>();
    Call call = HRetrofitNetHelper.getInstance(getActivity())
        .getAPIService(Api.class)
        .getShow(SharedPreferenceUtil.Companion.read("TOKEN", ""));
    HRetrofitNetHelper.getInstance(getActivity())
        .enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Integer>() {
      @Override public void onSuccess(AppBean<Integer> appBean) {
        if (appBean.getData() == 1) {//1表示显示，其他不显示
          needRedRank = true;
          // Must come before reqRanking, whose reply uses mPopupWindow and adapter.
          initPop();
          mainHeadBinding.llIshow.setVisibility(View.VISIBLE);
          reqNotice();
          reqRanking();
        } else {
          needRedRank = false;
          mainHeadBinding.llIshow.setVisibility(View.GONE);
        }
      }
      @Override public void onFailure(String message) {
      }
    });
  }
  public void reqNotice() {
    Map<String, String> map = new HashMap<>();
    map.put("RedpacketType","100301");
    Call callNotice = HRetrofitNetHelper.getInstance(getActivity())
            .getAPIService(Api.class)
            .getNotice(SharedPreferenceUtil.Companion.read("TOKEN", ""),
                    NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
    HRetrofitNetHelper.getInstance(getActivity())
            .enqueueCall(getContext(), callNotice,
                    new HRetrofitNetHelper.RetrofitCallBack<ArrayList<String>>() {
                      @Override
                      public void onSuccess(AppBean<ArrayList<String>> appBean) {
                        // Clearing first lets repeated calls, one per selectedFromUser, replace
                        // the notices rather than pile them up.
                        titles.clear();
                        titles.addAll(appBean.getData());
                        mainHeadBinding.textSwitcher.setTextList(titles);
                      }

                      @Override
                      public void onFailure(String message) {

                      }
                    });
  }
  //请求红包排行前三，有数据时弹窗显示
  private void reqRanking() {
    Map<String, String> map = new HashMap<>();
    map.put("PageIndex", "1");
    map.put("PageSize", "3");
    map.put("RedpacketType", "100301");
    map.put("sType", "1");
    Call callRe = HRetrofitNetHelper.getInstance(getActivity())
        .getAPIService(Api.class)
        .getRedPackageRanking(SharedPreferenceUtil.Companion.read("TOKEN", ""),
            NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
    HRetrofitNetHelper.getInstance(getActivity())
        .enqueueCall(getContext(), callRe,
            new HRetrofitNetHelper.RetrofitCallBack<ListBean<RedpacketBean>>() {
              @Override public void onSuccess(AppBean<ListBean<RedpacketBean>> appBean) {
                List<RedpacketBean> li = appBean.getData().getDataList();
                if (li==null || li.isEmpty())return;
                // Opens the popup under the button grid, shifted 40 pixels to the right.
                mPopupWindow.showAsDropDown(mainHeadBinding.rvBtn,40,0);
                adapter.addAll(li);
                LogUtil.error(li.toString()+"11111");
              }
              @Override public void onFailure(String message) {
              }
            });
  }

  private void getActivityList() {
    // Snapshots of the request values: if the user types "a" then "ab", the reply for "a" is
    // dropped when it arrives after searchKey has become "ab".
    final int requestPage = page;
    final String requestKey = searchKey;
    Map<String, String> map = new HashMap<>();
    map.put("sType", "100301");
    map.put("PageIndex", page + "");
    map.put("PageSize", PAGE_SIZE + "");
    map.put("Keyword", searchKey);
    Call call = HRetrofitNetHelper.getInstance(getActivity())
        .getAPIService(Api.class)
        .getActivityList(SharedPreferenceUtil.Companion.read("TOKEN", ""),
            NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
    HRetrofitNetHelper.getInstance(getActivity())
        .enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<ListBean<MainBean>>() {
          @Override
          public void onSuccess(AppBean<ListBean<MainBean>> appBean) {
            // Stops the refresh indicator before the check below, so it stops even when the reply
            // is dropped.
            binding.listview.onRefreshComplete();
            // An answer for another page or keyword than the one now shown is dropped.
            if (requestPage != page || !requestKey.equals(searchKey)) {
              return;
            }
            if (page == 1) {// 重新刷新
              mDatas.clear();
            }
            mDatas.addAll(appBean.getData().getDataList());
            mainAdapter.notifyDataSetChanged();
          }

          @Override
          public void onFailure(String message) {
            // A failure also stops the indicator; the shown rows stay as they were.
            binding.listview.onRefreshComplete();
            // A failed next page is asked for again on the next pull up.
            if (page > 1) {
              // Example: a pull up from page 2 sends page 3; if it fails, page goes back to 2, so
              // the next pull up sends 3 again.
              page--;
            }
          }
        });
  }

  /**
   * Each call builds a new popup: a ranking list with a close button, a fresh adapter and a
   * five-second timer. The timer starts here, when the popup is built, not when reqRanking shows
   * it.
   */
  private void initPop() {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop, null);
    mLvPop = view.findViewById(R.id.lv_pop);
    ImageView close = view.findViewById(R.id.close);
    mPopupWindow = new PopupWindow(getActivity());
    mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_main_bg_img));
    //popupWoindow的contentView就是一个View对象,
    mPopupWindow.setContentView(view);
    //获取焦点 ,否则无法响应listView的点击时间.
    mPopupWindow.setFocusable(true);
    // The buttons and the timer close this popup, not one that a later initPop makes.
    final PopupWindow popup = mPopupWindow;

    // Fills a ranking row with the nickname, a text built around the accept date, the structure
    // name, the amount prefixed with ¥, and the head icon loaded by Glide with icon_clerk on
    // error.
    adapter = new CommonAdapter<RedpacketBean>(getActivity(), R.layout.item_red_ranking) {
      @Override
      protected void convert(ViewHolder holder, RedpacketBean red, int position) {
        TextView name = holder.findViewById(R.id.name);
        TextView time = holder.findViewById(R.id.time);
        CircleImageView head = holder.findViewById(R.id.iv_head);
         TextView tvAddr = holder.findViewById(R.id.addr);
        TextView tvNum = holder.findViewById(R.id.num_red);
        name.setText(red.getNickName());
        time.setText("红包"+red.getAcceptDateStr()+"已领取");
        tvAddr.setText(red.getStructureName());
        tvNum.setText("¥"+red.getSendMoney());
        Glide.with(context).load(red.getHeadIcon()).error(R.mipmap.icon_clerk).into(head);
      }
    };
    // Every row opens the same fixed page titled 红包雨 whatever the position, then closes the popup.
    mLvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {
        btnLink("http://redpacket.example:8002/Home/RedPacketChat?RedpacketType=100301&sType=1", "红包雨");
        popup.dismiss();
      }
    });
    close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popup.dismiss();
      }
    });
    mLvPop.setAdapter(adapter);
    //5秒后自动关闭弹窗
    CountDownTimer timer = new CountDownTimer(5 * 1000, 10) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
        popup.dismiss();
      }
    };
    timer.start();
  }

  @Override
  public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    super.onActivityResult(requestCode, responseCode, intent);
    if (requestCode == 13906) {
      // A null intent or null extras ends the handling with nothing shown.
      if (intent == null) return;
      Bundle bundle = intent.getExtras();
      if (bundle == null) return;
      String url;
      // result_type 1 passes result_string to scan, 2 shows a toast, and any other value is
      // ignored.
      if (bundle.getInt("result_type") == 1) {
        url = bundle.getString("result_string");
        LogUtil.error("CultivateFragment.java", "183\tonActivityResult()\n" + url);
        scan(url);
      } else if (bundle.getInt("result_type") == 2) {
        toast("解析二维码失败");
      }
    }
  }

  /**
   * Sends the scanned text as "str" to the server, which answers with the URL, the title and the
   * bar flag used to open TurnWebActivity; a non-empty message is shown first, and a failure shows
   * only the message.
   */
  private void scan(String url) {
    Map<String, String> map = new HashMap<>();
    map.put("str",url);
    Call call = HRetrofitNetHelper.getInstance(getActivity())
        .getAPIService(Api.class)
        .getUrlByScan(SharedPreferenceUtil.Companion.read("TOKEN", ""),
            NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
    HRetrofitNetHelper.getInstance(getActivity())
        .enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Url2Bean>() {
          @Override
          public void onSuccess(AppBean<Url2Bean> appBean) {
            String msg = appBean.getMsg();
            LogUtil.error("RedFragment", "285\tonSuccess()\n" + "msg"+msg);
            if (!TextUtils.isEmpty(msg)){
              toast(msg);
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdisplaybar", appBean.getData().isIsdisplaybar());
            bundle.putString("ClickUrl", appBean.getData().getClickUrl());
            bundle.putString("titleName", appBean.getData().getTitle());
            jump(TurnWebActivity.class, bundle);
          }

          @Override
          public void onFailure(String message) {
            toast(message);
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // The ticker scrolls only while the fragment is resumed; onPause stops it.
    mainHeadBinding.textSwitcher.startAutoScroll();
  }

  @Override
  public void onPause() {
    super.onPause();
    mainHeadBinding.textSwitcher.stopAutoScroll();
  }

  /**
   *  分类按钮数据源
   */

  private HomeBtnAdapter btnAdapter;

  /**
   * The reply wraps the ad list in a second AppBean; the picture URLs are collected in list order
   * and given to the banner, which is made visible.
   */
  private void getAd() {
    Map<String, String> map = new HashMap<>();
    Call callRe = HRetrofitNetHelper.getInstance(getActivity())
        .getAPIService(Api.class)
        .getAd(SharedPreferenceUtil.Companion.read("TOKEN", ""));
    HRetrofitNetHelper.getInstance(getActivity())
        .enqueueCall(getContext(), callRe, new HRetrofitNetHelper.RetrofitCallBack<AppBean<List<AdBeam>>>() {
          @Override
          public void onSuccess(final AppBean<AppBean<List<AdBeam>>> appBean) {
            List<String> img = new ArrayList<>();
            for (int j = 0; j < appBean.getData().getData().size(); j++) {
              img.add(appBean.getData().getData().get(j).getPic());
            }
            mainHeadBinding.banner.setVisibility(View.VISIBLE);
            //设置图片加载器
            mainHeadBinding.banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            mainHeadBinding.banner.setImages(img);
            //banner设置方法全部调用完毕时最后调用
            mainHeadBinding.banner.start();
            mainHeadBinding.banner.setOnBannerListener(new OnBannerListener() {
              @Override
              public void OnBannerClick(int position) {
                // The modulo maps the banner position back into the ad list, e.g. with 3 ads
                // position 4 gives index 1.
                AdBeam jumpBean = appBean.getData().getData().get(position % appBean.getData().getData().size());
                Bundle bundle = new Bundle();

                bundle.putBoolean("isdisplaybar", true);
                // The token is joined to the click URL with no separator.
                bundle.putString("ClickUrl", jumpBean.getWeb().getClickUrl() + SharedPreferenceUtil.Companion.read("TOKEN", ""));
                LogUtil.error("RedFragment.java", "88\tonClick()\n" + jumpBean.getWeb().getClickUrl());
                bundle.putString("titleName",jumpBean.getWeb().getTitle());
                Intent intent = new Intent(getContext(),TurnWebActivity.class);
                intent.putExtras(bundle);
                // Opens TurnWebActivity through the context directly instead of jump, with the bar
                // shown.
                getContext().startActivity(intent);

              }
            });

          }

          @Override
          public void onFailure(String message) {
            LogUtil.error("MainActivity.java", "237\tonFailure()\n" + message);
          }
        });
  }

  /**
   * Uses a plain Retrofit callback instead of the helper: a null body or an empty list leaves the
   * grid unchanged, and failures are ignored.
   */
  private void getButtons() {
    LogUtil.error("RedFragment", "请求按钮");
    Map<String, String> map = new HashMap<>();
    map.put("Id", "100301");
    Call<AppListBean<HomeButtonBean>> callBtn = HRetrofitNetHelper.getInstance(getActivity()).getAPIService(Api.class)
        .getHomeBtns(SharedPreferenceUtil.Companion.read("TOKEN", ""),
            NetUtil.Companion.toRequestBody(new Gson().toJson(map)));
    callBtn.enqueue(new Callback<AppListBean<HomeButtonBean>>() {
      @Override public void onResponse(Call<AppListBean<HomeButtonBean>> call, Response<AppListBean<HomeButtonBean>> response) {
        AppListBean<HomeButtonBean> bean = response.body();
        if (bean == null) return;
        List<HomeButtonBean> btnBeans = bean.getData();
        if (btnBeans == null || btnBeans.isEmpty()) return;
        btnAdapter.fillData(btnBeans);
      }
      @Override public void onFailure(Call<AppListBean<HomeButtonBean>> call, Throwable t) {
      }
    });
  }

  /**
   * A null item or one with an empty URL does nothing; otherwise the module name becomes the page
   * title.
   */
  @Override public void onRecycleItemClick(HomeButtonBean bean, int position) {
    if (bean == null) return;
    String url = bean.getClickUrl();
    if (TextUtils.isEmpty(url)) return;
    btnLink(url, bean.getModuleName());
  }

  /**
   * Unlike the other paths, it sets no isdisplaybar value in the bundle.
   */
  private void btnLink(String url,String title) {
    Bundle bundle = new Bundle();
    bundle.putString("ClickUrl",url);
    bundle.putString("titleName",title);
    jump(TurnWebActivity.class, bundle);
  }


}
