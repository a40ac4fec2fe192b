package com.talveto.component.jni;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bridge between C++ and Java: C++ calls the static invokeJava* methods through JNI with a
 * listener name and the JSON text of its parameters; Java calls C++ with invokeCppAsync.
 */
public class NativeInvoker {
	private static final String TAG = "NativeInvoker";

	private static NativeInvoker INSTANCE;

	/**
	 * The first call creates the instance. Being synchronized, two threads can't create two of
	 * them.
	 */
	public synchronized static NativeInvoker getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new NativeInvoker();
		}

		return INSTANCE;
	}

	private NativeInvoker() {}

	private Map<String, NativeSyncListener> syncListeners = new HashMap<String, NativeSyncListener>();
	private Map<String, NativeAsyncListener> asyncListeners = new HashMap<String, NativeAsyncListener>();

	/**
	 * Adding a name again replaces its listener. The maps themselves are not synchronized.
	 */
	public void addSyncListener(String name, NativeSyncListener listener) {
		syncListeners.put(name, listener);
	}

	public void addAsyncListener(String name, NativeAsyncListener listener) {
		asyncListeners.put(name, listener);
	}

	/**
	 * Called by C++; answers the listener's string, or "" when no listener has that name.
	 */
	public static String invokeJavaSync(String name, String json) {
		NativeSyncListener listener = getInstance().syncListeners.get(name);
		if (listener == null) {
			Log.w(TAG, "no sync listener: " + name);
			// A listener may also return "", so C++ can't tell a missing listener from an empty
			// answer.
			return "";
		}

		try {
			return listener.onInvoke(new JSONObject(json));
		} catch (JSONException e) {
			Log.w(TAG, "bad parameters for " + name, e);
			return "";
		}
	}

	/**
	 * Called by C++.
	 */
	public static void invokeJavaAsync(String name, String json) {
		NativeAsyncListener listener = getInstance().asyncListeners.get(name);
		if (listener == null) {
			Log.w(TAG, "no async listener: " + name);
			return;
		}

		try {
			// Any answer goes to C++ later, through a separate invokeCppAsync call.
			listener.onInvoke(new JSONObject(json), null);
		} catch (JSONException e) {
			Log.w(TAG, "bad parameters for " + name, e);
		}
	}

	public void invokeCppAsync(String name, JSONObject param, NativeAsyncCallback cb) {
		// C++ receives the compact JSON text, such as {"uid":"dev"}.
		invokeCpp(name, param.toString());
	}

	private static native void invokeCpp(String name, String json);
}
