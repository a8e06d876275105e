/*
 * Sends the entered name and password as a JSON body to userLogin and, on success, records the
 * session before moving on to MainActivity. The returned user's code is stored as TOKEN in shared
 * preferences and the user is kept in Constant.user. A JPush alias built from the user is
 * registered, then any data URI that started this screen is passed along.
 */
package com.ralrevik.drugpin.ui.activity

import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.cndll.shapetest.tools.SharedPreferenceUtil
import com.google.gson.Gson
import com.lorririx.tool.net.NetUtil
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.base.BaseActivity
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.bean.UserBean
import com.ralrevik.drugpin.databinding.ActivityLoginBinding
import com.ralrevik.drugpin.net.HRetrofitNetHelper
import com.ralrevik.drugpin.tool.Api
import com.ralrevik.drugpin.tool.Constant
import com.ralrevik.drugpin.utils.LogUtil
import com.ralrevik.drugpin.utils.ToastUtil

/**
 * 登录: user name and password; a refusal shows the server's message and the screen stays.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(R.layout.activity_login)
    }

    override fun initTitle() {
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.btnLogin.setOnClickListener {
            // The name is trimmed but the password is sent exactly as typed.
            login(binding.etUsername.text.toString().trim(), binding.etPassword.text.toString())
        }
    }

    private fun login(username: String, password: String) {
        val map = HashMap<String, String>()
        map.put("UserName", username)
        map.put("Password", password)
        val call = HRetrofitNetHelper.getInstance(activity).getAPIService(Api::class.java)
                .userLogin(NetUtil.toRequestBody(Gson().toJson(map)))
        // The progress shown here is hidden in both callbacks, which run on the main thread.
        showProgress()
        HRetrofitNetHelper.getInstance(activity).enqueueCall(context, call, object : HRetrofitNetHelper.RetrofitCallBack<UserBean> {
            override fun onSuccess(appBean: AppBean<UserBean>) {
                hideProgress()
                val user = appBean.data
                SharedPreferenceUtil.put("TOKEN", user.code)
                SharedPreferenceUtil.put("is_login", true)
                SharedPreferenceUtil.put("username", username)
                SharedPreferenceUtil.put("password", password)
                Constant.user = user
                // The alias is jpushHead followed by userId, so a head "u" and id 7 give "u7"; it
                // is also sent as the only tag. The callback only logs the result code, so a
                // failed registration does not stop the login.
                val alias = user.jpushHead + user.userId
                JPushInterface.setAliasAndTags(activity, alias, hashSetOf(alias), object : TagAliasCallback {
                    override fun gotResult(responseCode: Int, tempName: String?, tempTags: Set<String>?) {
                        LogUtil.error("LoginActivity", "gotResult()\n$responseCode\t$tempName")
                    }
                })
                val intent = Intent(activity, MainActivity::class.java)
                // Passes on the URI that opened this screen, if any, so MainActivity receives it
                // after login.
                intent.data = this@LoginActivity.intent.data
                jump(intent)
                // Finishing takes login off the back stack.
                finish()
            }

            override fun onFailure(error: String) {
                hideProgress()
                ToastUtil.toasts(error)
            }
        })
    }

    override fun receiveEvent(appBean: AppBean<Any>) {
    }

    override fun receiveStickyEvent(appBean: AppBean<Any>) {
    }
}
