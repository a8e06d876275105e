/*
 * Shows an update prompt as a screen. The launching intent's VersionBean supplies the version
 * name, the file size and the description. Submit enqueues an APK download that installs when it
 * completes, and closes the screen. Back just closes it. initData must run before initTitle and
 * the submit click, since both read the bean it stores.
 */
package com.ralrevik.drugpin.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseActivity;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.VersionBean;
import com.ralrevik.drugpin.databinding.DialogVersionBinding;
import com.ralrevik.drugpin.utils.DownloadUtil;
import com.ralrevik.drugpin.utils.FileCacheUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VersionDialog extends BaseActivity<DialogVersionBinding> {

    private VersionBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.dialog_version);
    }

    @Override
    public void initData() {
        // The launching intent must carry a serialized VersionBean under the key "bean". Every
        // other use of this field depends on this assignment.
        bean = (VersionBean) getIntent().getExtras().getSerializable("bean");
    }

    @Override
    public void initTitle() {
        // The text takes the form name(size), for example "2.1(" plus the size formatted by
        // FileCacheUtils plus ")".
        binding.tvVersion.setText(bean.getVersionName()+"("+ FileCacheUtils.getFormatSize(bean.getFileSize())+")");
        binding.tvDes.setText(bean.getFileDesc());
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadUtil downloadUtil = new DownloadUtil(VersionDialog.this);
                // The saved file is named after the app name followed by the version name and
                // ".apk", so version "2.1" gives the app name plus "2.1.apk".
                downloadUtil.setUrl(bean.getFilePath())
                        .withNotification(R.mipmap.ic_launcher, getString(R.string.app_name), bean.getFileDesc())
                        .fileName(getString(R.string.app_name)+bean.getVersionName()+".apk")
                        .failText(getString(R.string.app_down_fail))
                        .sucText(getString(R.string.app_down_suc))
                        .installOnComplete()
                        .enqueue(DownloadUtil.FileType.APK);
                // The screen closes as soon as the download is enqueued, without waiting for it to
                // finish.
                finish();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void receiveEvent(@NotNull AppBean<Object> bean) {

    }

    @Override
    public void receiveStickyEvent(@NotNull AppBean<Object> bean) {

    }
}
