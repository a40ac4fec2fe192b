/*
 * Registers an async listener named "pay" on NativeInvoker that hands each request to the backend
 * given to init. The backend's answer goes back to C++ as JSON with keys isSuccess, msg and
 * receipt. init must run before C++ sends "pay". A second init replaces both the stored backend
 * and the listener, since NativeInvoker keeps one listener per name.
 */
package com.talveto.component.pay;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bridge between native pay requests and the payment backend; the answer goes to C++ as
 * payOnResult.
 */
public class PayAgent {
	private static PayAgent INSTANCE;

	public synchronized static PayAgent getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PayAgent();
		}

		return INSTANCE;
	}

	private PayAgent() {}

	private IPaySpi paySpi = null;

	public void init(IPaySpi spi) {
		paySpi = spi;

		NativeInvoker.getInstance().addAsyncListener("pay", new NativeAsyncListener() {

			@Override
			public void onInvoke(JSONObject para, NativeAsyncCallback cb) {
				paySpi.pay(new PayInfo(), new IPayCallback() {

					@Override
					public void callback(boolean isSuccess, String msg, String receipt) {
						JSONObject result = new JSONObject();
						try {
							// isSuccess is put as a string, so C++ receives "true" or "false" in
							// quotes, as AppActivityTest's payAnswersCpp expects.
							result.put("isSuccess", Boolean.toString(isSuccess));
							result.put("msg", msg);
							result.put("receipt", receipt);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Sent even if a put failed, so C++ still gets an answer, holding whatever
						// keys were put before the failure.
						NativeInvoker.getInstance().invokeCppAsync("payOnResult", result, null);
					}
				});
			}
		});
	}
}
