/*
 * Shows short or long centred toasts using a custom layout whose text view receives the message. A
 * single enum constant holds one Toast and its inflated view, which init builds and every display
 * call reuses. Because of this, init must run before toasts or toastl, or the non-null assertions
 * throw.
 */
package com.ralrevik.drugpin.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.ralrevik.drugpin.R

class ToastUtil {
    /**
     * The one constant serves as the single process-wide holder of the toast state.
     */
    enum class ToastMgr {
        builder;
        private var toast: Toast ?= null
        private var tv: TextView ?= null
        private var view: View ?= null
        fun init(context: Context) {
            view = LayoutInflater.from(context).inflate(R.layout.toast,null)
            tv = view!!.findViewById(R.id.text)
            toast = Toast(context)
            toast!!.view = view
        }
        fun display(content: CharSequence, duration: Int) {
            // An empty message is dropped without showing anything.
            if (content.isEmpty()) return
            tv!!.text = content
            toast!!.duration = duration
            toast!!.setGravity(Gravity.CENTER,0,0)
            toast!!.show()
        }
    }

    companion object {
        /**
         * Holds the context from the latest init call. Calling init again rebuilds the toast.
         */
        var context: Context ?= null
        fun init(context: Context){
            this.context = context
            ToastMgr.builder.init(context)
        }
        fun toasts(content: String) {
            ToastMgr.builder.display(content, Toast.LENGTH_SHORT)
        }
        fun toastl(content: String) {
            ToastMgr.builder.display(content, Toast.LENGTH_LONG)
        }
    }
}
