/*
 * Answers a sync call from C++; NativeInvoker returns the string unchanged.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeSyncListener {
	String onInvoke(JSONObject param);
}
