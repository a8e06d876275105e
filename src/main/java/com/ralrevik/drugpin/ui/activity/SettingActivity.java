/*
 * Settings screen that shows and clears the size of the app's internal files folder, opens the
 * feedback web page, checks for a newer app version and logs the user out. The version check runs
 * when the screen loads and again on each tap of the version label, and a newer server code opens
 * the update dialog straight away. Logout wipes the stored login values, closes every activity and
 * sends event code 7, which MainActivity answers by finishing, then opens the welcome screen.
 */
package com.ralrevik.drugpin.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseActivity;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.VersionBean;
import com.ralrevik.drugpin.databinding.ActivitySettingBinding;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.tool.HtmlUrl;
import com.ralrevik.drugpin.ui.dialog.VersionDialog;
import com.ralrevik.drugpin.utils.AppUtil;
import com.ralrevik.drugpin.utils.EventBusUtil;
import com.ralrevik.drugpin.utils.FileCacheUtils;
import com.ralrevik.drugpin.utils.LogUtil;
import com.lorririx.developapp.tools.AppManager;
import com.lorririx.tool.net.NetUtil;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class SettingActivity extends BaseActivity<ActivitySettingBinding>
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_setting);
    }

    @Override
    public void initTitle()
    {

        binding.titlebar.title.setText("系统设置");
        try
        {
            // The cache size is the size of getFilesDir(): zero shows the no-cache label, anything
            // else the formatted size. Any exception leaves the label as laid out.
            long cacheSize = FileCacheUtils.getFolderSize(context.getFilesDir());
            if(cacheSize == 0)
            {
                binding.tvCache.setText("没有缓存");
            }
            else
            {
                binding.tvCache.setText(FileCacheUtils.getFormatSize(cacheSize) + "");
            }
        }
        catch(Exception e)
        {
        }
    }

    @Override
    public void initData()
    {
        getVersion();
        binding.tvUrl.setText(Constant.ACCOUNTURL);
    }

    @Override
    public void initListener()
    {
        binding.layClear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // On confirm, the files folder is emptied and then measured again, so the label
                // shows whatever remains; errors are swallowed, and the label keeps its old text.
                new android.app.AlertDialog.Builder(context)
                        .setTitle("是否要清除缓存?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                try
                                {
                                    FileCacheUtils.deleteFolderFile(context.getFilesDir()
                                            .getAbsolutePath(), false);
                                    long cacheSize = FileCacheUtils.getFolderSize(context.getFilesDir());
                                    if(cacheSize == 0)
                                    {
                                        binding.tvCache.setText("没有缓存");
                                    }
                                    else
                                    {
                                        binding.tvCache.setText(FileCacheUtils.getFormatSize(cacheSize) + "");
                                    }
                                }
                                catch(Exception e)
                                {
                                }
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        binding.titlebar.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        binding.layFeedback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", false);
                // The feedback page gets the token as _code, like the web tabs in MainActivity,
                // and opens with the bar flag false.
                bundle.putString("ClickUrl", HtmlUrl.FEED_BACK + "?_code=" + SharedPreferenceUtil.Companion.read("TOKEN", ""));
                bundle.putString("titleName", "意见反馈");
                jump(TurnWebActivity.class, bundle);
            }
        });

        binding.btnExit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new AlertDialog.Builder(context)
                        .setTitle("是否退出当前账号")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Clears the in-memory user, every stored login value and the
                                // launcher badge. finishAllActivity closes the stack, and event 7
                                // also reaches MainActivity. finish() only schedules this screen
                                // to close, so jump still starts WelcomeActivity as the new entry
                                // point.
                                Constant.user = null;
                                SharedPreferenceUtil.Companion.put("TOKEN", "");
                                SharedPreferenceUtil.Companion.put("is_login", false);
                                SharedPreferenceUtil.Companion.put("IS_three", false);
                                SharedPreferenceUtil.Companion.put("username", "");
                                SharedPreferenceUtil.Companion.put("password", "");
                                ShortcutBadger.removeCount(context);
                                AppManager.Companion.getAppManager().finishAllActivity();
                                EventBusUtil.sendEvent(new AppBean<Object>(7, null));
                                finish();
                                jump(WelcomeActivity.class);

                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        // Each tap repeats the full server check, so a newer version reopens the dialog every
        // time.
        binding.tvVersion.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getVersion();
            }
        });
    }

    @Override
    public void receiveEvent(@NotNull AppBean<Object> appBean)
    {

    }

    @Override
    public void receiveStickyEvent(@NotNull AppBean<Object> appBean)
    {

    }

    /***
     * 检查新版本
     */
    private void getVersion()
    {
        // This is the same request as in MainActivity: the JSON {"AppId":"102"} sent with the
        // stored token.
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
                        VersionBean versionBean = bean.getData();
                        LogUtil.error("SettingActivity.java", "158\tonSuccess()\n" + AppUtil.getAppVersionCode(context) + new Gson().toJson(bean));
                        // This opens the dialog without an install-permission check. E.g. server
                        // "12" against installed 11 shows the new name with the current one in
                        // brackets and opens VersionDialog; 11 against 11 shows the up-to-date
                        // label.
                        if(Integer.parseInt(bean.getData().getVersionCode()) > AppUtil.getAppVersionCode(context))
                        {
                            binding.tvVersion.setText(versionBean.getVersionName() + "(当前版本" + AppUtil.getAppVersionName(context) + ")");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean.getData());
                            jump(VersionDialog.class, bundle);
                        }
                        else
                        {
                            binding.tvVersion.setText("当前为最新版本:" + AppUtil.getAppVersionName(context));
                        }
                    }

                    // On failure the version label keeps its previous text.
                    @Override
                    public void onFailure(String msg)
                    {

                    }
                });
    }


}
