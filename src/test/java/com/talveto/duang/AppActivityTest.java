/*
 * Robolectric tests of the launched AppActivity and the bridge it wires. Each test clears the
 * calls ShadowNativeInvoker recorded from Java to C++, each as "name json", and builds a fresh
 * activity. It then calls NativeInvoker's static entry points the way C++ would. Finally it checks
 * the sync answers or the strings C++ received.
 */
package com.talveto.duang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talveto.component.ComponentManager;
import com.talveto.component.DefaultPlugin;
import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.jni.NativeSyncListener;
import com.talveto.component.jni.ShadowNativeInvoker;
import com.talveto.component.usercenter.UserCenterAgent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Shares the shadow's static list, so clearing it in start resets what C++ has seen.
	 */
	private List<String> received = ShadowNativeInvoker.received;

	private AppActivity activity;

	@Before
	public void start() {
		// Cleared before the activity is built, so the first recorded entry is the one onCreate
		// causes.
		received.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private String last() {
		return received.get(received.size() - 1);
	}

	private String sync(String name) {
		return NativeInvoker.invokeJavaSync(name, "{}");
	}

	@Test
	public void launch() {
		// The test expects launch to send C++ exactly one call: the user center reporting a
		// successful init.
		assertEquals(Arrays.asList("userCenterOnInited {\"isSuccess\":\"true\"}"), received);
		assertEquals(R.drawable.ic_notice_small,
				activity.getResources().getIdentifier("ic_notice_small", "drawable", activity.getPackageName()));
	}

	@Test
	public void backFinishesUnlessAPluginHandlesExit() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		// ComponentManager's plug-in map is static, so the plug-in added after this second launch
		// is asked too. Its true from onExit makes ComponentManager.onExit true, and onBackPressed
		// then skips finish.
		AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
		ComponentManager.addPlugin(new DefaultPlugin() {
			@Override
			public String getName() {
				return "exit-handler";
			}

			@Override
			public Boolean onExit() {
				return true;
			}
		});
		second.onBackPressed();
		assertFalse(second.isFinishing());
	}

	@Test
	public void userCenterSignsInAndOut() {
		assertEquals("true", sync("userCenterIsSupport"));
		// The test expects an empty answer, not a missing one, while nobody is signed in.
		assertEquals("", sync("userCenterGetUid"));
		assertEquals("false", sync("userCenterIsLogin"));

		// The development backend calls onLogin before showLogin returns, so the event has already
		// reached C++ here.
		NativeInvoker.invokeJavaAsync("userCenterShowLogin", "{}");
		assertEquals("userCenterOnLogin {\"uid\":\"dev\"}", last());
		assertEquals("true", sync("userCenterIsLogin"));
		assertEquals("dev", sync("userCenterGetUid"));

		NativeInvoker.invokeJavaAsync("userCenterLogout", "{}");
		assertEquals("userCenterOnLogout {}", last());
		assertEquals("false", sync("userCenterIsLogin"));
	}

	@Test
	public void backendEventsReachCpp() {
		UserCenterAgent.getInstance().onLoginCancel();
		UserCenterAgent.getInstance().onLoginError("denied");
		UserCenterAgent.getInstance().onLogoutError("offline");
		// subList(1, 4) skips the init call recorded at launch and takes the three events in the
		// order they were raised.
		assertEquals(Arrays.asList("userCenterOnLoginCancel {}", "userCenterOnLoginError {\"msg\":\"denied\"}",
				"userCenterOnLogoutError {\"msg\":\"offline\"}"), received.subList(1, 4));
	}

	@Test
	public void payAnswersCpp() {
		NativeInvoker.invokeJavaAsync("pay", "{}");
		// The test expects the answer to reach C++ before invokeJavaAsync returns, so it is the
		// last recorded call.
		assertEquals("payOnResult {\"isSuccess\":\"true\",\"msg\":\"success\",\"receipt\":\"~~~~~~~\"}", last());
	}

	@Test
	public void bridgeAnswersUnknownNamesAndBadJsonWithNothing() {
		// An unknown name gives an empty sync answer, and for an async call only a log line.
		assertEquals("", sync("noSuchListener"));
		NativeInvoker.invokeJavaAsync("noSuchListener", "{}");

		NativeInvoker.getInstance().addSyncListener("echo", new NativeSyncListener() {
			@Override
			public String onInvoke(JSONObject param) {
				return param.optString("v");
			}
		});
		assertEquals("x", NativeInvoker.invokeJavaSync("echo", "{\"v\":\"x\"}"));
		// Text that is not JSON makes invokeJavaSync log and answer empty instead of throwing.
		assertEquals("", NativeInvoker.invokeJavaSync("echo", "not json"));
	}
}
