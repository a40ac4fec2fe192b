package com.talveto.component.plugin.dev;

import com.talveto.component.usercenter.IUserCenterListener;
import com.talveto.component.usercenter.IUserCenterSpi;

/**
 * Development sign-in backend, a stand-in for the real sign-in service: a fixed development user signs
 * in and out at once, with no screen and no failure of its own.
 */
public class UserCenterSpiDevImpl implements IUserCenterSpi {

	private IUserCenterListener listener;

	private String uid = null;

	@Override
	public void init(IUserCenterListener listener) {
		// showLogin and logout need init first, because listener is null until then.
		this.listener = listener;
		// Success is reported at once, before init returns.
		listener.onInited(true);
	}

	@Override
	public void showLogin() {
		// The uid is always the same. Calling showLogin again reports onLogin again.
		uid = "dev";
		listener.onLogin(uid);
	}

	@Override
	public boolean isLogin() {
		return (uid != null);
	}

	@Override
	public void logout() {
		// onLogout is reported even when nobody was signed in.
		uid = null;
		listener.onLogout();
	}

	@Override
	public String getUid() {
		return uid;
	}
}
