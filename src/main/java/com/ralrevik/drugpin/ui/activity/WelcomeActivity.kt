/*
 * A splash screen that picks the first real screen from stored flags. Without IS_GUIDE, the guide
 * opens after a three-second wait. With is_login and a saved username, it logs in again with the
 * stored credentials. With IS_three, it fetches the user using the stored token. Otherwise, login
 * opens after three seconds. A successful login stores the user in Constant.user, registers a
 * JPush alias and opens the main screen, while a failed one opens login. The navigation helpers
 * pass the launching intent's data on and finish this screen.
 */
package com.ralrevik.drugpin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.cndll.shapetest.tools.SharedPreferenceUtil
import com.google.gson.Gson
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.base.BaseActivity
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.bean.UserBean
import com.ralrevik.drugpin.databinding.ActivityWelcomeBinding
import com.ralrevik.drugpin.net.HRetrofitNetHelper
import com.ralrevik.drugpin.tool.Api
import com.ralrevik.drugpin.tool.Constant
import com.ralrevik.drugpin.utils.LogUtil
import com.ralrevik.drugpin.utils.ToastUtil
import com.lorririx.tool.net.NetUtil
import kotlin.concurrent.thread

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before the layout is attached, so this call comes
        // before initBinding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initBinding(R.layout.activity_welcome)
    }

    override fun initTitle() {
    }

    override fun initData() {
        // The checks run in order. For example, IS_GUIDE true with is_login false and IS_three
        // true leads to loginThree.
        if (SharedPreferenceUtil.read("IS_GUIDE", false)) {
            if (SharedPreferenceUtil.read("is_login", false) && !TextUtils.isEmpty(SharedPreferenceUtil.read("username", ""))) {
                login(SharedPreferenceUtil.read("username", ""), SharedPreferenceUtil.read("password", ""))
            } else {
                if (SharedPreferenceUtil.read("IS_three", false)) {
                    loginThree()
                } else {
                    // The wait runs on a background thread, so the UI thread stays free, and the
                    // navigation is posted back to the UI thread.
                    thread {
                        SystemClock.sleep(3000)
                        activity.runOnUiThread {
                            // A screen left or recreated during the wait opens nothing.
                            if (!isDestroyed) toLogin()
                        }
                    }
                }
            }
        } else {
            thread {
                SystemClock.sleep(3000)
                activity.runOnUiThread {
                    if (!isDestroyed) toGuide()
                }
            }
        }
    }

    override fun initListener() {
    }

    /*登录*/
    private fun login(phone: String, password: String) {
        // These two keys make up the JSON request body that Gson builds below.
        val map = HashMap<String, String>()
        map.put("UserName", phone)
        map.put("Password", password)
        val service = HRetrofitNetHelper.getInstance(activity).getAPIService(Api::class.java)
        val call = service.userLogin(NetUtil.toRequestBody(Gson().toJson(map)))
        HRetrofitNetHelper.getInstance(activity).enqueueCall(context, call, object : HRetrofitNetHelper.RetrofitCallBack<UserBean> {
            override fun onSuccess(appBean: AppBean<UserBean>) {
                LogUtil.error("WelcomeActivity.kt", "96\t()\n这里有个文本")
                // A success callback with null data still counts as a failed login. It opens login
                // and shows the server's message.
                if (appBean.data != null){
                    // The returned code is saved as TOKEN, and loginThree later sends it to
                    // getUserInfo.
                    SharedPreferenceUtil.put("TOKEN", appBean.data!!.code)
                    Constant.user = appBean.data!!
                    // The alias joins jpushHead and userId. For example, a head of "u" and an id
                    // of "42" give "u42".
                    setTagAndAlias(appBean.data!!.jpushHead + appBean.data!!.userId)
                    toMain()
                }else{
                    toLogin()
                    ToastUtil.toasts(appBean.msg)
                }
            }

            override fun onFailure(error: String) {
                // On a network failure this path opens login without a toast, unlike loginThree.
                toLogin()
            }
        })
    }

    internal fun toMain() {
        val intent = Intent(this, MainActivity::class.java)
        // The URI that launched this screen is passed on to the next screen.
        intent.data = this.intent.data
        jump(intent)
        // finish removes the splash, so pressing back on the next screen does not return here.
        finish()
    }

    internal fun toLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.data = this.intent.data
        jump(intent)
        finish()
    }

    internal fun toGuide() {
        val intent = Intent(this, GuideActivity::class.java)
        intent.data = this.intent.data
        jump(intent)
        finish()
    }

    /*三方登录*/
    private fun loginThree() {
        // With no saved token, login opens by class, so the launching URI is not passed on here.
        if (TextUtils.isEmpty(SharedPreferenceUtil.read("TOKEN", ""))) {
            jump(LoginActivity::class.java)
            finish()
            return
        }
        val call = HRetrofitNetHelper.getInstance(activity)
                .getAPIService(Api::class.java).getUserInfo(SharedPreferenceUtil.read("TOKEN", ""))
        HRetrofitNetHelper.getInstance(activity)
                .enqueueCall(context, call
                        , object : HRetrofitNetHelper.RetrofitCallBack<UserBean> {
                    override fun onFailure(error: String) {
                        toLogin()
                        ToastUtil.toasts(error)
                    }


                    override fun onSuccess(appBean: AppBean<UserBean>) {
                        // Only code 0 counts as success, and in that case data is used as a
                        // non-null UserBean.
                        if (appBean.code == 0) {
                            Constant.user = appBean.data
                            val user: UserBean = appBean.data
                            setTagAndAlias(user.jpushHead + user.userId)
                            toMain()
                        } else {
                            toLogin()
                            ToastUtil.toasts(appBean.msg)
                        }

                    }
                })
    }

    /*设置标签*/
    private fun setTagAndAlias(alias: String) {
        val tags = HashSet<String>()
        // An empty alias leaves the tag set empty, but it is still passed to JPush.
        if (!TextUtils.isEmpty(alias)) {
            tags.add(alias)
        }
        JPushInterface.setAliasAndTags(activity, alias, tags, object : TagAliasCallback {
            override fun gotResult(responseCode: Int, tempName: String?, tempTags: Set<String>?) {
                // The callback only logs the result, and the caller moves to the next screen
                // without waiting for it.
                LogUtil.error("MainActivity.java", "243\tgotResult()\n" + responseCode + "\t" + tempName + "\t" + Gson().toJson(tempTags))
            }
        })
    }

    override fun receiveEvent(appBean: AppBean<Any>) {
    }

    override fun receiveStickyEvent(appBean: AppBean<Any>) {
    }
}
