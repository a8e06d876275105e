/*
 * Hosts the app's four bottom tabs: a ViewPager whose adapter builds a home fragment, a find
 * fragment and two token-keyed web pages, kept in step with four radio buttons in both directions.
 * During setup it also opens a web page named by a launching URI. Once storage write permission is
 * held, it asks the server for the newest version and opens the update dialog when the server's
 * code is higher than the installed one, first sending the user to grant install permission if
 * needed. Event-bus code 6 refreshes the unread message count and launcher badge, and code 7
 * closes this screen.
 */
package com.ralrevik.drugpin.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseActivity;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.VersionBean;
import com.ralrevik.drugpin.databinding.ActivityMainBinding;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.dialog.VersionDialog;
import com.ralrevik.drugpin.ui.fragment.FindFragment;
import com.ralrevik.drugpin.ui.fragment.MainFragment;
import com.ralrevik.drugpin.ui.fragment.WebJsFragment;
import com.ralrevik.drugpin.utils.AppUtil;
import com.ralrevik.drugpin.utils.EventBusUtil;
import com.ralrevik.drugpin.utils.FileUtil;
import com.ralrevik.drugpin.utils.InstallUtil;
import com.ralrevik.drugpin.utils.LogUtil;
import com.ralrevik.drugpin.utils.ToastUtil;
import com.lorririx.tool.net.NetUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class MainActivity extends BaseActivity<ActivityMainBinding>
        implements View.OnClickListener, ViewPager.OnPageChangeListener
{
    private WebJsFragment webFragment;

    /**
     * Home page fragment, created lazily by the adapter and reused for page 0; it stays null until
     * the pager first asks for page 0, and onPageSelected uses it to tell the fragment whether it
     * is showing.
     */
    private MainFragment mainFragment;

    //update
    private VersionBean versionBean;
    /**
     * Request code handed to the install-permission settings screen and matched in
     * onActivityResult; the update fetched in getVersion waits in versionBean until that screen
     * returns, so the dialog can open then.
     */
    private int installCode = 4976;

    private int selPostion = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_main);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void initTitle()
    {

    }

    @Override
    public void initData()
    {
        // Tab icons are sized before the pager is wired up, and the event-bus registration is what
        // lets receiveEvent get codes 6 and 7.
        initView();
        registerEventBus();

        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // that page's fragment, so each page is built once per activity instance and uses the
        // token stored at that moment.
        binding.frame.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {

            @Override
            public Fragment getItem(int i)
            {
                // The token goes into the _code query parameter of both web pages; an unset token
                // gives an empty value, e.g. USER_INCOME + "?_code=".
                String token = SharedPreferenceUtil.Companion.read("TOKEN", "");
                LogUtil.error("MainActivity", "initData() token " + token);
                // Position 1 is the find page, 2 the income web page with its flag false, 3 the
                // user index web page with its flag true; 0 and any other index fall through to
                // the shared home fragment.
                switch(i)
                {
                    case 1:
                        return new FindFragment();
                    case 2:
                        String url = HtmlUrl.USER_INCOME + "?_code=" + token;
                        return WebJsFragment.Companion.newInstance(url, "收益", false);
                    case 3:
                        String _url = HtmlUrl.USER_INDEX + "?_code=" + token;
                        return WebJsFragment.Companion.newInstance(_url, "mine", true);
                }
                // Handing back the same instance keeps mainFragment pointing at the fragment the
                // pager actually shows, which onPageSelected relies on.
                if(mainFragment == null)
                {
                    mainFragment = new MainFragment();
                }
                return mainFragment;
            }

            @Override
            public int getCount()
            {
                return 4;
            }
        });
        // A limit of 4 with only 4 pages keeps every page alive once created, so switching tabs
        // never rebuilds a web page.
        binding.frame.setOffscreenPageLimit(4);
        binding.frame.setNoScroll(false);
        // This listener only forwards selection to mainFragment; the radio buttons are kept in
        // sync by the separate listener set in initListener.
        binding.frame.addOnPageChangeListener(this);
        // Checks the home tab to match the pager's starting page 0.
        binding.rbHome.setChecked(true);
        //执行新版本的检察请求
        LogUtil.error("MainActivity.java", "96\tinitData()\n" + FileUtil.getFileName(context.getExternalFilesDir("down").getAbsolutePath()));
        // The version check starts only once write permission is available; see checkPermission.
        checkPermission();
        checkScheme();
    }

    private void checkPermission()
    {
        // If permission is already granted, the check runs at once; otherwise requestEach shows
        // the system prompt and emits one result for the single permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            getVersion();
        }
        else
        {
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Permission>()
                    {
                        @Override
                        public void onComplete()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(Permission permission)
                        {
                            // There are three outcomes. Granted runs the version check. A denial
                            // with the rationale flag false means the user chose not to be asked
                            // again, so the app settings page is the only route left. Any other
                            // denial shows a toast, and the check is skipped for this screen.
                            if(permission.granted)
                            {
                                getVersion();
                            }
                            else if(!permission.shouldShowRequestPermissionRationale)
                            {
                                ToastUtil.Companion.toasts(getString(R.string.perm_write_title));
                                AppUtil.toAppSetting(MainActivity.this);
                            }
                            else
                            {
                                ToastUtil.Companion.toasts(getString(R.string.perm_to_setting));
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }
                    });
        }
    }

    private void checkScheme()
    {
        // Only a launch that carries a data URI opens a web page; e.g. a URI with ?addr=X&title=Y
        // opens TurnWebActivity on X titled Y with the bar shown, and a missing parameter is
        // passed on as null.
        Uri uri = getIntent().getData();
        if(uri != null)
        {
            String url = uri.getQueryParameter("addr");
            String titleName = uri.getQueryParameter("title");
            LogUtil.error("MainActivity", "title:" + titleName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isdisplaybar", true);
            bundle.putString("ClickUrl", url);
            bundle.putString("titleName", titleName);
            jump(TurnWebActivity.class, bundle);
        }
    }

    @Override
    public void receiveEvent(@NotNull AppBean<Object> appBean)
    {
        // Code 6 refetches the message count; code 7 is what SettingActivity sends on logout, so
        // this screen closes too; every other code is ignored.
        switch(appBean.getCode())
        {
            case 6:
                getMsg();
                break;
            case 7:
                finish();
                break;
        }

    }

    @Override
    public void receiveStickyEvent(@NotNull AppBean<Object> appBean)
    {

    }

    @Override
    public void initListener()
    {
        // All four tabs share onClick, which maps the view id to a pager index.
        binding.rbHome.setOnClickListener(this);
        binding.rbFine.setOnClickListener(this);
        binding.rbEarn.setOnClickListener(this);
        binding.rbMine.setOnClickListener(this);
        //viewpager滑动监听
        binding.frame.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                //positionOffset  屏幕滑动进度百分比,总数值是1.0
            }

            @Override
            public void onPageSelected(int i)
            {
                switch(i)
                {
                    case 0:
                        binding.rbHome.setChecked(true);
                        break;
                    case 1:
                        binding.rbFine.setChecked(true);
                        break;
                    case 2:
                        binding.rbEarn.setChecked(true);
                        break;
                    case 3:
                        binding.rbMine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
    }

    private void initView()
    {
        // Each icon gets 60x60 pixel bounds before setCompoundDrawables, which draws a drawable at
        // the bounds it already has, so the bounds decide its size. The drawable goes in the top
        // slot, above the label.
        Drawable[] drawable1 = new Drawable[4];
        drawable1[0] = getResources().getDrawable(R.drawable.tab_main_home);
        drawable1[0].setBounds(0, 0, 60, 60);
        binding.rbHome.setCompoundDrawables(null, drawable1[0], null, null);

        drawable1[1] = getResources().getDrawable(R.drawable.tab_main_fine);
        drawable1[1].setBounds(0, 0, 60, 60);
        binding.rbFine.setCompoundDrawables(null, drawable1[1], null, null);

        drawable1[2] = getResources().getDrawable(R.drawable.tab_main_earn);
        drawable1[2].setBounds(0, 0, 60, 60);
        binding.rbEarn.setCompoundDrawables(null, drawable1[2], null, null);

        drawable1[3] = getResources().getDrawable(R.drawable.tab_main_mine);
        drawable1[3].setBounds(0, 0, 60, 60);
        binding.rbMine.setCompoundDrawables(null, drawable1[3], null, null);

    }


    @Override
    public void onClick(View v)
    {
        // setCurrentItem with false jumps straight to the page without the scroll animation; the
        // page listener then checks the matching radio button.
        switch(v.getId())
        {
            case R.id.rb_home:
                binding.frame.setCurrentItem(0, false);
                break;
            case R.id.rb_fine:
                binding.frame.setCurrentItem(1, false);
                break;
            case R.id.rb_earn:
                binding.frame.setCurrentItem(2, false);
                break;
            case R.id.rb_mine:
                binding.frame.setCurrentItem(3, false);
                break;
        }
    }

    private void getMsg()
    {
        Map<String, String> parmas = new HashMap<>();
        // Asks the server for the unread count with the stored token; this runs whenever event
        // code 6 arrives.
        Call call = HRetrofitNetHelper.getInstance(getActivity())
                .getAPIService(Api.class)
                .getMsg(SharedPreferenceUtil.Companion.read("TOKEN", ""));

        HRetrofitNetHelper.getInstance(getActivity())
                .enqueueCall(getContext(), call, new HRetrofitNetHelper.RetrofitCallBack<Integer>()
                {
                    @Override
                    public void onSuccess(AppBean<Integer> bean)
                    {
                        // The count is stored globally, rebroadcast as event code 2 for other
                        // screens, and mirrored on the launcher badge: e.g. 3 shows a badge of 3,
                        // while 0 removes the badge.
                        Constant.userMsg = bean.getData();
                        EventBusUtil.sendEvent(new AppBean<>(2, bean.getData()));
                        if(bean.getData() != 0)
                        {
                            ShortcutBadger.applyCount(context, bean.getData());
                        }
                        else
                        {
                            ShortcutBadger.removeCount(context);
                        }
                    }

                    // On failure the previous count and badge stay as they were.
                    @Override
                    public void onFailure(String msg)
                    {

                    }
                });
    }

    private void getVersion()
    {
        // The request body is the JSON {"AppId":"102"} sent with the token; the response's
        // versionCode is a string that is parsed as an int below.
        HashMap<String, String> map = new HashMap<>();
        String versionId = "102";
        map.put("AppId", versionId);
        Call call = HRetrofitNetHelper.getInstance(activity)
                .getAPIService(Api.class)
                .getVersion(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(map)));

        HRetrofitNetHelper.getInstance(activity)
                .enqueueCall(context, call, new HRetrofitNetHelper.RetrofitCallBack<VersionBean>()
                {
                    @Override
                    public void onSuccess(AppBean<VersionBean> bean)
                    {
                        versionBean = bean.getData();
                        LogUtil.error("data--------", versionBean.getVersionCode() + "");
                        // E.g. server code "12" against installed 11 gives 12 > 11, so an update
                        // is offered; an equal or lower code does nothing. Without install
                        // permission, the user is first sent to grant it, and the dialog opens
                        // later from onActivityResult.
                        if(Integer.parseInt(bean.getData().getVersionCode()) > AppUtil.getAppVersionCode(context))
                        {
                            if(InstallUtil.checkInstallPermission(MainActivity.this))
                            {
                                toDownload();
                            }
                            else
                            {
                                promptInstallPermission();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String msg)
                    {

                    }
                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1)
    {

    }

    @Override
    public void onPageSelected(int i)
    {
        // mainFragment is null until the adapter builds page 0; after that, every page change
        // tells it whether it is the visible page.
        if(mainFragment != null)
        {
            if(i == 0)
            {
                mainFragment.selectedFromUser();
            }
            else
            {
                mainFragment.unselectedFromUser();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }

    private void toDownload()
    {
        // VersionDialog receives the whole bean under the key bean.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", versionBean);
        jump(VersionDialog.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold: the settings screen returned OK, the result is for
        // installCode, and an update is pending. Clearing versionBean afterwards stops a later
        // return from opening the dialog a second time.
        if(resultCode == RESULT_OK && requestCode == installCode && versionBean != null)
        {
            toDownload();
            versionBean = null;
        }
    }

    public void promptInstallPermission()
    {
        // The dialog can be cancelled. Confirm opens the install-permission settings with
        // installCode, so the result lands in onActivityResult; cancel only dismisses it, and the
        // pending update is not shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setCancelable(true)
                .setTitle(R.string.perm_install_tittle)
                .setMessage(R.string.perm_install_hint);
        builder.setPositiveButton(R.string.app_confirm, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                InstallUtil.startInstallPermissionSettingActivity(MainActivity.this, installCode);
            }
        });
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.show();
    }


}
