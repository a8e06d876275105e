/*
 * Handles broadcasts from the JPush SDK: each intent's extras are flattened and logged, and an
 * event with code 6 is posted on the event bus before the action is dispatched. Most actions are
 * only logged. When the user opens a notification, the id from the "pushval" extra is sent to the
 * server by getInfo, and the reply's web link is opened in TurnWebActivity. printBundle2 supplies
 * both the logged extras and the lookup map, so keys from the JSON in cn.jpush.android.EXTRA sit
 * beside the bundle's own keys.
 */
package com.ralrevik.drugpin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cndll.shapetest.tools.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.RemindBean;
import com.ralrevik.drugpin.net.HRetrofitNetHelper;
import com.ralrevik.drugpin.tool.Api;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.utils.EventBusUtil;
import com.ralrevik.drugpin.utils.LogUtil;
import com.lorririx.tool.net.NetUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class JpReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle2 runs here for every broadcast, and a notification-open parses the
            // extras a second time to get the map. With no extras the bundle is null, keySet
            // throws, and the outer catch logs it, so neither the event nor any branch runs.
            LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle2(bundle));
            // The event is posted before the action is checked, so subscribers get it for every
            // action, including those that reach the final else branch.
            EventBusUtil.sendEvent(new AppBean<>(6, null));
            // With the constant on the left, a null action gives false in every test and ends in
            // the else branch rather than throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                HashMap<String, String> hashMap = printBundle2(bundle);
                // pushval is not a JPush key; it is one of the custom JSON fields from
                // cn.jpush.android.EXTRA that printBundle2 lifts into the map.
                String pushval = hashMap.get("pushval");
                String cn_jpush_android_notification_title = hashMap.get("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                // The pipe must be escaped because split takes a regex and a bare "|" matches the
                // empty string. Only the first field is used, so "123|abc" gives id "123". If the
                // extras carry no pushval, this throws and the outer catch logs it and ends handling
                // without opening anything.
                String[] split = pushval.split("\\|");
                String id = split[0];
               // getInfo only queues the request; the activity is started later from the network
               // callback, after onReceive has returned.
               getInfo(context, id);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.error("JpReceiver.java", "\tonReceive()\n" + "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catching Exception keeps any failure inside onReceive; it is logged and the
            // broadcast is otherwise dropped.
            LogUtil.error("JpReceiver.java", "\tonReceive()\n" + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Three keys get typed reads: the notification id as an int, the connection flag as a
        // boolean, and EXTRA expanded field by field from its JSON. All other keys go through the
        // generic get.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.error("JpReceiver.java", "\tonReceive()\nThis message has no Extra data");
                    // An empty EXTRA is skipped, so nothing is appended for that key.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.error("JpReceiver.java", "\tonReceive()\nGet message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 把所有的 intent extra 数据放入 map
    private static HashMap<String, String> printBundle2(Bundle bundle) {
        // Example: extras {NOTIFICATION_ID: 7, EXTRA: "{\"pushval\":\"123|abc\"}"} yield
        // {"cn.jpush.android.NOTIFICATION_ID": "7", "pushval": "123|abc"}. The EXTRA key itself is
        // not stored. A JSON field whose name matches a bundle key shares one map entry, and
        // whichever is written last wins.
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                map.put(key, "" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                map.put(key, "" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.error("JpReceiver.java", "\tonReceive()\nThis message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Nested objects or arrays come through as their JSON text.
                        map.put(myKey, "" + json.optString(myKey));
                    }
                } catch (JSONException e) {
                    // The JSONObject constructor throws before any field is added, so malformed
                    // EXTRA text contributes no entries.
                    LogUtil.error("JpReceiver.java", "\tonReceive()\nGet message extra JSON error!");
                }

            } else {
                map.put(key, "" + bundle.get(key));
            }
        }
        LogUtil.error("JpReceiver.java", "150\tprintBundle2()\n" + new Gson().toJson(map));

        return map;
    }


    private void getInfo(Context context, String id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Serialized below as the request body, e.g. {"Id":"123"}.
        stringStringHashMap.put("Id", id);

        // The token stored under "TOKEN" in shared preferences is passed with the request.
        Call<AppBean<RemindBean>> remindInfo = HRetrofitNetHelper.getInstance(context).getAPIService(Api.class).getRemindInfo(SharedPreferenceUtil.Companion.read("TOKEN", ""), NetUtil.Companion.toRequestBody(new Gson().toJson(stringStringHashMap)));
        HRetrofitNetHelper.getInstance(context).enqueueCall(context, remindInfo, new HRetrofitNetHelper.RetrofitCallBack<RemindBean>() {
            @Override
            public void onSuccess(AppBean<RemindBean> bean) {
                Bundle bundle = new Bundle();
                // These are the extras handed to TurnWebActivity: show the bar, the URL to load
                // and the page title, all taken from the reply's web field.
                bundle.putBoolean("isdisplaybar", true);
                bundle.putString("ClickUrl", bean.getData().getWeb().getClickUrl());
                bundle.putString("titleName", bean.getData().getWeb().getTitle());
                Intent intent = new Intent(context, TurnWebActivity.class);
                // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP
                // removes any activities above an existing TurnWebActivity in that task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is only logged, so opening the notification shows
                // nothing.
                LogUtil.error("MainActivity.java", "237\tonFailure()\n" + msg);
            }
        });
    }
}
