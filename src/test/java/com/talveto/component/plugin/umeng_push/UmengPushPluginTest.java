/*
 * Robolectric tests that drive local notifications through the NativeInvoker bridge the way C++
 * would. Each test launches AppActivity, whose onCreate registers the push plug-in. It then sends
 * "addNotifications" or "removeAllNotifications" as async calls. Finally it advances the main
 * looper's clock and reads what the shadow NotificationManager holds. The tests expect each
 * interval to count in seconds of looper time.
 */
package com.talveto.component.plugin.umeng_push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.talveto.component.jni.NativeInvoker;
import com.talveto.duang.AppActivity;
import com.talveto.duang.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UmengPushPluginTest {

	@Before
	public void start() {
		// A fresh activity per test runs onCreate, so the plug-in and the bridge listeners exist
		// before any call.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static String entry(int interval, String title) {
		// Content is "c " plus the title, so entries can be told apart by their text; both icons
		// name drawables of the app.
		return "{\"interval\":" + interval + ",\"title\":\"" + title + "\",\"ticker\":\"t\",\"content\":\"c " + title
				+ "\",\"icoSmall\":\"ic_notice_small\",\"icoLarge\":\"ic_notice_large\"}";
	}

	private static void add(String... entries) {
		// Wraps the entries in a "notifications" array and sends them through the same static
		// entry point C++ calls.
		NativeInvoker.invokeJavaAsync("addNotifications", "{\"notifications\":[" + String.join(",", entries) + "]}");
	}

	private static List<Notification> shownAfter(int seconds) {
		// Runs every delayed post that falls due within this many seconds of looper time.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications();
	}

	@Test
	public void notificationsShowAtTheirTime() {
		add(entry(60, "first"), entry(120, "second"));
		// Nothing shows yet, since both entries still wait on the looper.
		assertEquals(0, shownAfter(0).size());

		List<Notification> shown = shownAfter(60);
		assertEquals(1, shown.size());
		assertEquals("first", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("c first", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.ic_notice_small, shown.get(0).getSmallIcon().getResId());

		// Looper time adds up over calls (0 + 60 + 60 = 120 seconds), and the list holds every
		// notification posted so far, so the second entry makes two.
		assertEquals(2, shownAfter(60).size());
	}

	@Test
	public void removeAllDropsPending() {
		add(entry(60, "first"));
		NativeInvoker.invokeJavaAsync("removeAllNotifications", "{}");
		// 200 seconds is well past the 60-second entry, so an empty list shows it was dropped, not
		// just late.
		assertEquals(0, shownAfter(200).size());
	}

	@Test
	public void badEntryKeepsThoseBeforeIt() {
		// The middle entry has only an interval; the test expects the first entry to show and
		// neither the middle one nor the third after it.
		add(entry(60, "first"), "{\"interval\":60}", entry(60, "third"));
		assertEquals(1, shownAfter(200).size());
	}
}
