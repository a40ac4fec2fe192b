package com.talveto.component.pay;

/**
 * A payment backend; it answers each request through the callback.
 */
public interface IPaySpi {
	void pay(PayInfo payInfo, IPayCallback cb);

	String getName();
}
