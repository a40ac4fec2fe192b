// Stands in for the Umeng push SDK, which no registry serves: local notifications only, shown through
// Android's NotificationManager at their time while the app's process lives.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.local.UmengLocalNotification;
import com.umeng.message.local.UmengNotificationBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PushAgent {
	private static PushAgent INSTANCE;

	public synchronized static PushAgent getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new PushAgent();
		}
		INSTANCE.context = context.getApplicationContext();

		return INSTANCE;
	}

	private Context context;

	private final Handler pending = new Handler(Looper.getMainLooper());

	private int lastId = 0;

	private PushAgent() {}

	/**
	 * There is no push server here, so this does nothing more than log.
	 */
	public void enable() {
		Log.d("PushAgent", "push enabled: local notifications only, no push server");
	}

	public void addLocalNotification(final UmengLocalNotification notification) {
		long at;
		try {
			at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(notification.getDateTime()).getTime();
		} catch (ParseException e) {
			Log.w("PushAgent", "bad date time: " + notification.getDateTime());
			return;
		}

		pending.postDelayed(new Runnable() {
			@Override
			public void run() {
				show(notification);
			}
		}, at - System.currentTimeMillis());
	}

	/**
	 * Drops every local notification not shown yet.
	 */
	public void clearLocalNotifications() {
		pending.removeCallbacksAndMessages(null);
	}

	private void show(UmengLocalNotification notification) {
		UmengNotificationBuilder style = notification.getNotificationBuilder();
		Resources res = context.getResources();
		int defaults = (style.isPlaySound() ? Notification.DEFAULT_SOUND : 0)
				| (style.isPlayVibrate() ? Notification.DEFAULT_VIBRATE : 0);
		Notification.Builder builder = new Notification.Builder(context)
				.setContentTitle(notification.getTitle())
				.setTicker(notification.getTicker())
				.setContentText(notification.getContent())
				.setSmallIcon(res.getIdentifier(style.getSmallIconDrawable(), "drawable", context.getPackageName()))
				.setLargeIcon(BitmapFactory.decodeResource(res,
						res.getIdentifier(style.getLargeIconDrawable(), "drawable", context.getPackageName())))
				.setDefaults(defaults)
				.setAutoCancel(true);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			// A channel's sound and vibration are fixed once made, so each combination has its own.
			NotificationChannel channel = new NotificationChannel("local-" + defaults, "Local notifications",
					NotificationManager.IMPORTANCE_DEFAULT);
			if (!style.isPlaySound()) {
				channel.setSound(null, null);
			}
			channel.enableVibration(style.isPlayVibrate());
			manager.createNotificationChannel(channel);
			builder.setChannelId(channel.getId());
		}
		manager.notify(++lastId, builder.build());
	}
}
