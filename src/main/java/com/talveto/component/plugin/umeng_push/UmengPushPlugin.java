/*
 * Push plugin that, once init runs, turns on the Umeng push agent for the main activity and
 * exposes local notifications to native code through two async handlers. One handler schedules a
 * batch of notifications described by a JSON array, and the other clears every scheduled local
 * notification. Both handlers read mPushAgent, which init sets before registering them. The
 * lifecycle overrides only delegate to the base plugin, and onExit always answers false.
 */
package com.talveto.component.plugin.umeng_push;

import android.util.Log;

import com.talveto.component.ComponentManager;
import com.talveto.component.DefaultPlugin;
import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;
import com.umeng.message.PushAgent;
import com.umeng.message.local.UmengLocalNotification;
import com.umeng.message.local.UmengNotificationBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengPushPlugin extends DefaultPlugin {

	/**
	 * Null until init runs; the native handlers dereference it when they are invoked.
	 */
	private PushAgent mPushAgent;
	
	@Override
	public String getName() {
		return "umeng-push-plugin";
	}

	@Override
	public void init() {
		super.init();
        mPushAgent = PushAgent.getInstance(ComponentManager.getMainActivity());
        mPushAgent.enable();
        Log.d("umeng notification", "init local push");

        // Runs after mPushAgent is assigned, so the handlers it registers find the agent already
        // set.
        initNotifications();
	}
	
    private void initNotifications() {

        NativeInvoker.getInstance().addAsyncListener("addNotifications", new NativeAsyncListener() {
            @Override
            public void onInvoke(JSONObject param, NativeAsyncCallback cb) {
                Log.d("umeng notification", "add notifications");
                try {
                    // A missing "notifications" array or a missing field in any entry throws
                    // JSONException, which ends the loop. Entries added before the failing one
                    // stay scheduled, and the rest are skipped.
                    JSONArray notificationParams = param.getJSONArray("notifications");
                    for (int i = 0; i < notificationParams.length(); ++i) {
                        JSONObject notificationParam = notificationParams.getJSONObject(i);

                        // "interval" is in seconds from now, and the 1000L factor makes the
                        // product a long. For example, an interval of 3600 gives a trigger time of
                        // now plus 3,600,000 ms.
                        long triggerTime = System.currentTimeMillis() + notificationParam.getInt("interval") * 1000L;

                        // Uses the device's default time zone, so the formatted local time matches
                        // the computed trigger instant.
                        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
                        String notifyTime = formatter.format(new Date(triggerTime));

                        UmengNotificationBuilder builder = new UmengNotificationBuilder();
                        builder.setPlayVibrate(false);
                        builder.setPlaySound(false);
                        builder.setSmallIconDrawable(notificationParam.getString("icoSmall"));
                        builder.setLargeIconDrawable(notificationParam.getString("icoLarge"));

                        UmengLocalNotification notification = new UmengLocalNotification();
                        notification.setTitle(notificationParam.getString("title"));
                        notification.setTicker(notificationParam.getString("ticker"));
                        notification.setContent(notificationParam.getString("content"));
                        notification.setDateTime(notifyTime);
                        notification.setNotificationBuilder(builder);
                        // No result is ever passed back through cb, whether the batch succeeds or
                        // fails.
                        mPushAgent.addLocalNotification(notification);
                    }
                } catch (JSONException e) {
                    Log.d("umeng notification", "notifications error");
                }
            }
        });

        NativeInvoker.getInstance().addAsyncListener("removeAllNotifications", new NativeAsyncListener() {
            @Override
            public void onInvoke(JSONObject param, NativeAsyncCallback cb) {
                Log.d("umeng notification", "remove all notifications");
                // The param object is ignored; every local notification added through the agent is
                // cleared.
                mPushAgent.clearLocalNotifications();
            }
        });
    }
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Boolean onExit()  {
		super.onExit();
		// Whatever super.onExit() returns is discarded, and this always returns false.
		return false;
	}
}
