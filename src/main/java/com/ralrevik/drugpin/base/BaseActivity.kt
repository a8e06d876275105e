/*
 * Common base for data-binding activities. It tracks each instance in AppManager from onCreate to
 * onDestroy, keeps itself as context and activity, and routes EventBus events to subclass hooks. A
 * subclass must call initBinding with its layout after super.onCreate, because binding is lateinit
 * and initBinding is what sets the content view and then runs initData, initListener and initTitle
 * in that order. Events arrive only after registerEventBus; both handlers run on the main thread
 * and drop null events.
 */
package com.ralrevik.drugpin.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity

import com.githang.statusbar.StatusBarCompat
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.utils.EventBusUtil
import com.ralrevik.drugpin.utils.ProgressUtils
import com.lorririx.developapp.tools.AppManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：自定义公共父类
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var activity: Activity
    /**
     * 上下文
     */
    lateinit var context: Context
    /**
     * xml view 绑定 Binding
     */
    lateinit var binding: T
    /**
     * 是否注册EventBus
     */
    var isRegisterEventBus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contains check skips adding an instance that AppManager already holds, so a repeated
        // onCreate on the same object adds nothing.
        if (!AppManager.appManager.actTask.contains(this)) {
            AppManager.appManager.addActivity(this)
        }
        // context and activity are set only here, so showProgress, initBinding or jump used before
        // super.onCreate would read uninitialized lateinit properties and throw.
        context = this
        activity = this
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 显示进度框
     */
    fun showProgress() {
        ProgressUtils.showProgressDialog(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.appManager.removeActivity(this)
    }

    /**
     * 隐藏进度框
     */
    fun hideProgress() {
        ProgressUtils.cannelProgressDialog()
    }

    /**
     * 功能：初始化 binding
     */
    fun initBinding(@LayoutRes layout: Int) {
        // The !! turns a null binding into an exception, and the init hooks run only after binding
        // is set, so they can read its views.
        binding = DataBindingUtil.setContentView<T>(this, layout)!!
        StatusBarCompat.setStatusBarColor(this, context.resources.getColor(R.color.transparent), true)
        initData()
        initListener()
        initTitle()
    }

    /**
     * 功能：初始化数据
     */
    abstract fun initData()

    /**
     * 功能：初始化监听
     */
    abstract fun initListener()

    /**
     * 功能：初始化标题
     */
    abstract fun initTitle()



    /**
     * 功能：页面跳转
     */
    open fun jump(t: Class<*>) {
        startActivity(Intent(activity, t))
    }

    /**
     * 功能：页面跳转
     */
    open fun jump(t: Class<*>, bundle: Bundle) {
        startActivity(Intent(activity, t).putExtras(bundle))
    }

    /**
     * 功能：页面跳转
     */
    open fun jump(intent: Intent) {
        startActivity(intent)
    }

    /**
     * 功能：注册EventBus
     */
    protected fun registerEventBus() {
        EventBusUtil.register(this)
        isRegisterEventBus = true
    }

    /**
     * 功能：取消EventBus
     */
    protected fun unregisterEventBus() {
        // unregister is called only after a matching registerEventBus, and the flag is cleared
        // either way, so repeated calls are harmless.
        if (isRegisterEventBus) {
            EventBusUtil.unregister(this)
        }
        isRegisterEventBus = false
    }

    /**
     * 功能：处理EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(appBean: AppBean<Any>?) {
        // Because the sticky handler takes the same event type, every post made while registered
        // also reaches onStickyEventBusCome.
        appBean?.let {
            receiveEvent(it)
        }
    }

    /**
     * 功能：处理黏性EventBus消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(appBean: AppBean<Any>?) {
        // On registration, EventBus hands a sticky handler the last event of this type posted with
        // postSticky, even one posted before this activity existed.
        appBean?.let {
            receiveStickyEvent(it)
        }
    }

    /**
     * 功能：接收EventBus消息
     */
    abstract fun receiveEvent(appBean: AppBean<Any>)

    /**
     * 功能：接收黏性EventBus消息
     */
    abstract fun receiveStickyEvent(appBean: AppBean<Any>)

}
