/*
 * Shows the logged-in user's QR code image, loaded from the URL on Constant.user, and saves it
 * when the user long-presses it. Glide loads the image into a plain target that sets the drawable
 * on the image view itself. Saving runs a DownLoadImageService on a new thread and reports the
 * result with a toast.
 */
package com.ralrevik.drugpin.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.base.BaseActivity;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.databinding.ActivityQrcodeBinding;
import com.ralrevik.drugpin.service.DownLoadImageService;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.utils.ToastUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding>
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_qrcode);
    }

    @Override
    public void initTitle()
    {
        binding.titlebar.title.setText("公众号二维码");
    }

    @Override
    public void initData()
    {
        // Placeholder and error both use the loading image, so a failed load looks the same as one
        // still in progress; the SimpleTarget sets the drawable by hand rather than letting Glide
        // bind the view.
        Glide.with(context)
                .load(Constant.user.getQRCode())
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading)
                .into(new SimpleTarget<GlideDrawable>()
                {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation)
                    {
                        binding.ivHead.setImageDrawable(drawable);
                    }
                });
    }

    @Override
    public void initListener()
    {
        binding.titlebar.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // Returning true consumes the long press, so no click follows it.
        binding.ivHead.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                onDownLoad(Constant.user.getQRCode());
                return true;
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

    private void onDownLoad(String pic)
    {
        // The service gets the application context and the same URL and runs on its own thread.
        // Only the bitmap-success and failure callbacks show a toast; the file-success callback
        // does nothing.
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                pic, new DownLoadImageService.ImageDownLoadCallBack()
        {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap)
            {
                ToastUtil.Companion.toastl("二维码已经保存到本地");
            }

            @Override
            public void onDownLoadSuccess(File file)
            {
            }

            @Override
            public void onDownLoadFailed()
            {
                ToastUtil.Companion.toastl("二维码保存失败");
            }
        });
        //启动图片下载的线程
        new Thread(service).start();
    }

}
