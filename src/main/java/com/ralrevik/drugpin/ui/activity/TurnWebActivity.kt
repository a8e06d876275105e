/*
 * Shows a web page inside a WebJsFragment placed in the frame container, and passes this
 * activity's intent extras to the fragment as its arguments. When the screen is recreated, it
 * reuses the fragment the manager restored rather than adding a second one. The back key first
 * steps back through the page's history and only leaves the screen once no earlier page remains.
 */
package com.ralrevik.drugpin.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import com.ralrevik.drugpin.R
import com.ralrevik.drugpin.base.BaseActivity
import com.ralrevik.drugpin.bean.AppBean
import com.ralrevik.drugpin.databinding.ActivityTurnOnBinding
import com.ralrevik.drugpin.ui.fragment.WebJsFragment

class TurnWebActivity : BaseActivity<ActivityTurnOnBinding>() {
    /**
     * initData assigns this field, and onKeyDown needs it to be set.
     */
    lateinit var f: WebJsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(R.layout.activity_turn_on)
    }

    override fun onResume() {
        super.onResume()
    }

    /*将页面放到fragment布局上*/
    override fun initData() {
        // A recreated screen keeps the page that the fragment manager restored.
        val restored = supportFragmentManager.findFragmentById(R.id.frame)
        if (restored != null) {
            // The cast expects the frame container to hold only a WebJsFragment.
            f = restored as WebJsFragment
            return
        }
        f = WebJsFragment.newInstance("", "", true)
        // setArguments replaces the fragment's argument bundle with this intent's extras, which
        // can be null.
        f.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(R.id.frame, f).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (f.web.canGoBack()) {
                // The cache mode switches to cache-first before going back, so the earlier page
                // loads from cache when it can. The mode stays set for later loads as well.
                f.binding.bdwebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
                f.web.goBack()
                // Returning true consumes the key, so the activity stays open while page history
                // remains.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initTitle() {

    }

    override fun initListener() {

    }

    override fun receiveEvent(appBean: AppBean<Any>) {

    }

    override fun receiveStickyEvent(appBean: AppBean<Any>) {

    }

}
