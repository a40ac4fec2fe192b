/*
 * Handles an async call from C++; NativeInvoker always passes its callback as null.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeAsyncListener {
	void onInvoke(JSONObject param, NativeAsyncCallback cb);
}
