// Stands in for the game's C++ side (its engine and game, not rebuilt here): a Robolectric shadow of
// NativeInvoker's native method that records and prints each call Java makes to C++.
package com.talveto.component.jni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeInvoker.class)
public class ShadowNativeInvoker {

	/**
	 * Each call as "name json", oldest first.
	 */
	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void invokeCpp(String name, String json) {
		System.out.println("C++ received: " + name + " " + json);
		received.add(name + " " + json);
	}
}
