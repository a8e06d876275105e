/*
 * Common base for data-binding fragments in which the subclass, not onCreateView, inflates the
 * layout. initBinding inflates it with the activity's inflater, keeps the root in mView and runs
 * initData then initListener, and onCreateView simply returns mView. initBinding must therefore
 * run before the system calls onCreateView. The jump helpers start activities with the alpha_in
 * and alpha_out transitions. EventBus handling mirrors the activity base: subscription is opt-in
 * through registerEventBus, and null events are dropped.
 */
package com.ralrevik.drugpin.base

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.utils.EventBusUtil

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：自定义公共Fragment父类
 */

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), Serializable {

    /**
     * Filled in onCreate from the arguments bundle under the companion keys; both stay null with
     * no arguments or a missing key.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    lateinit var binding: T // xml view 绑定 Binding
    lateinit var mView: View // mView
    /**
     * 是否注册EventBus
     */
    var isRegisterEventBus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }
    fun initBinding(@LayoutRes layout: Int, view: ViewGroup?) {
        // attachToRoot is false, so the root comes back unattached: the container only supplies
        // layout params, and the fragment manager attaches the view after onCreateView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, view, false)
        mView = binding.root
        initData()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The supplied inflater is ignored; if initBinding was never called, reading the lateinit
        // mView throws here.
        return mView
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
     * 功能：页面跳转
     */
    open fun jump(intent: Intent) {
        startActivity(intent)
        // overridePendingTransition must come right after startActivity to apply to that launch.
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * 功能：页面跳转
     */
    open fun jump(t: Class<*>, bundle: Bundle) {
        startActivity(Intent(activity, t).putExtras(bundle))
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * 功能：页面跳转
     */
    open fun jump(t: Class<*>) {
        startActivity(Intent(activity, t))
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * 功能：设置透明度
     */
    open fun setAlpha(alpha: Float) {
        // alpha runs from 0, a fully transparent window, to 1, opaque.
        val window: Window = activity.window
        val params: WindowManager.LayoutParams = window.getAttributes()
        params.alpha = alpha
        // Keep-screen-on is added to the window's existing flags.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        // Writing the attributes back is what applies the change; editing params alone has no
        // visible effect.
        activity.window.attributes = params
    }

    /**
     * 功能：提示框
     */
    open fun toast(content: String) {
        // context is null while the fragment is detached, and the toast is then skipped without
        // error.
        context?.let {
            val toast = Toast.makeText(it, content, Toast.LENGTH_SHORT)
            // Zero offsets place the toast exactly at the screen centre instead of the default
            // bottom position.
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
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
        // unregister is called only after registerEventBus set the flag, and clearing it
        // afterwards makes a second call a no-op.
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
        // Any AppBean post made while registered reaches this handler and the sticky one alike,
        // since both take the same type.
        appBean?.let {
            receiveEvent(it)
        }
    }

    /**
     * 功能：处理黏性EventBus消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(appBean: AppBean<Any>?) {
        // A sticky handler also receives the last postSticky event of this type as soon as
        // registerEventBus runs.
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


    /**
     * Empty by default, so a subclass overrides only the hooks it needs.
     */
    open fun selectedFromUser() {

    }

    open fun unselectedFromUser() {

    }

    /**
     * These keys are read in onCreate; code that builds the arguments bundle must use the same
     * strings, or the params stay null.
     */
    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
