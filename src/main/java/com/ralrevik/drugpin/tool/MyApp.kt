/*
 * Sets up process-wide services once at launch. attachBaseContext installs MultiDex before any
 * other startup code runs. onCreate then stores the application context and the static app
 * reference, starts the preference, toast and crash helpers, and sets the network helper's base
 * URL. After that it configures Umeng sharing with WeChat, the image picker, JPush and ZXing, in
 * that order. The WeChat handle and the context are lateinit fields, so they can only be read
 * after onCreate has run.
 */
package com.ralrevik.drugpin.tool

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import com.cndll.shapetest.tools.SharedPreferenceUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.ralrevik.drugpin.net.HRetrofitNetHelper
import com.ralrevik.drugpin.utils.CrashHandler
import com.ralrevik.drugpin.utils.GlideImageLoader
import com.ralrevik.drugpin.utils.ToastUtil
import com.lorririx.developapp.tools.AppManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.uuzuche.lib_zxing.activity.ZXingLibrary

class MyApp : Application() {

    /**
     * @描述 微信接口
     */
    lateinit var iwxapi: IWXAPI

    /**
     * @描述 全局上下文
     */
    lateinit var mContext: Context

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes kept in secondary dex files can
        // load during the startup code below.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        // The companion's lateinit app is set here, and reading it before this line throws.
        app = this
        // The helpers receive the application context, which lives as long as the process, instead
        // of an activity.
        SharedPreferenceUtil.init(mContext)
        ToastUtil.init(mContext)
        CrashHandler.getInstance().init(mContext)
        // Application.onCreate runs before any activity, so this base URL is in place before any
        // screen builds a request.
        HRetrofitNetHelper.BASE_URL = Constant.ACCOUNTURL

        initWechat()
        initPhoto()

        JPushInterface.setDebugMode(true)

        JPushInterface.init(mContext)
        ZXingLibrary.initDisplayOpinion(this)
    }

    /**
     * @描述 初始化友盟分享与微信
     */
    fun initWechat() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(true)
        //appId  AppSecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

        val config = UMShareConfig()
        // The share config is built and filled in first, then handed to UMShareAPI in one step.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)


        //微信 appid
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // 将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
    }

    companion object {

        lateinit var app: MyApp
        var sequence = 1
    }

    /**
     * This normally returns the instance that onCreate stored in app.
     */
    fun getInstance(): MyApp {
        if (app == null) {
            app = MyApp()
        }
        return app
    }

    /**
     * 退出app
     */
    fun logoutApp() {
        // Exiting is delegated to AppManager, using the application context saved in onCreate.
        AppManager.appManager.AppExit(mContext)
    }

    private fun initPhoto(){
        // ImagePicker.getInstance returns a shared instance, so these settings apply to every
        // picker the app opens.
        var imagePicker = ImagePicker.getInstance()
        imagePicker.setImageLoader(GlideImageLoader())   //设置图片加载器
        imagePicker.setShowCamera(true)  //显示拍照按钮
        imagePicker.setCrop(true)        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true) //是否按矩形区域保存
        // With the limit at one, the crop enabled above takes effect.
        imagePicker.setSelectLimit(1)    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE)  //裁剪框的形状
        // The crop box is 800 by 800 and the saved file is 1000 by 1000, both square, so the
        // output keeps the box's 1:1 shape.
        imagePicker.setFocusWidth(800)   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800)  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000)//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000)//保存文件的高度。单位像素
    }
}
