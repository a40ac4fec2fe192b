package com.talveto.component.usercenter;

/**
 * What a user-center backend reports back.
 */
public interface IUserCenterListener {
	void onInited(boolean isSuccess);

	void onLogin(String uid);

	void onLoginCancel();

	void onLogout();

	void onLoginError(String msg);

	void onLogoutError(String msg);
}
