/*
 * Stub payment provider that ignores the payment info and reports success to the callback at once,
 * inside the pay call.
 */
package com.talveto.component.plugin.dev;

import com.talveto.component.pay.IPayCallback;
import com.talveto.component.pay.IPaySpi;
import com.talveto.component.pay.PayInfo;

public class PaySpiDevImpl implements IPaySpi {

	@Override
	public void pay(PayInfo payInfo, IPayCallback cb) {
		cb.callback(true, "success", "~~~~~~~");
	}

	@Override
	public String getName() {
		return "dev";
	}
}
