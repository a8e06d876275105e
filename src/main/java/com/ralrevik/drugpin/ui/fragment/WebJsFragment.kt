/*
 * Shows a page in a WebView with JavaScript and DOM storage on and a bridge object named app.
 * initData reads the arguments that newInstance stores, sets up the title bar and then loads the
 * URL; each bridge method moves to the UI thread before opening its screen.
 */
package com.ralrevik.drugpin.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.base.BaseFragment
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.databinding.FragmentWebBinding
import com.ralrevik.drugpin.ui.activity.QRCodeActivity
import com.ralrevik.drugpin.ui.activity.SettingActivity

/**
 * A web page: loads ClickUrl, and shows titleName in the title bar when isdisplaybar is set.
 * Its page opens the app's screens through the object "app": app.openSetting(), app.openQRCode().
 */
class WebJsFragment : BaseFragment<FragmentWebBinding>() {
    lateinit var web: WebView

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBinding(R.layout.fragment_web, container)
        return mView
    }

    override fun initData() {
        web = binding.bdwebview
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        web.webViewClient = WebViewClient()
        web.addJavascriptInterface(object {
            // JavaScript calls arrive on a WebView background thread, so web.post runs jump on the
            // UI thread; only methods marked @JavascriptInterface are visible to the page.
            @JavascriptInterface
            fun openSetting() = web.post { jump(SettingActivity::class.java) }

            @JavascriptInterface
            fun openQRCode() = web.post { jump(QRCodeActivity::class.java) }
        }, "app")
        // Without arguments the flag reads false, so the title bar is hidden.
        val args = arguments ?: Bundle()
        if (args.getBoolean("isdisplaybar")) {
            binding.titlebar.title.text = args.getString("titleName")
        } else {
            binding.titlebar.root.visibility = View.GONE
        }
        web.loadUrl(args.getString("ClickUrl") ?: "")
    }

    override fun initListener() {
        // The back arrow acts like the system back key for the host activity.
        binding.titlebar.back.setOnClickListener { activity.onBackPressed() }
    }

    override fun receiveEvent(appBean: AppBean<Any>) {
    }

    override fun receiveStickyEvent(appBean: AppBean<Any>) {
    }

    companion object {
        fun newInstance(url: String, title: String, flag: Boolean): WebJsFragment {
            val fragment = WebJsFragment()
            val args = Bundle()
            args.putString("ClickUrl", url)
            args.putString("titleName", title)
            args.putBoolean("isdisplaybar", flag)
            fragment.arguments = args
            return fragment
        }
    }
}
