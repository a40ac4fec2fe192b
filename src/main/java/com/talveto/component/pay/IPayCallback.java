/*
 * Delivers one payment outcome; PayAgent sends all three values to C++.
 */
package com.talveto.component.pay;

public interface IPayCallback {
	void callback(boolean isSuccess, String msg, String receipt);
}
