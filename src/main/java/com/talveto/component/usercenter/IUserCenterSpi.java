package com.talveto.component.usercenter;

/**
 * A user-center (sign-in) backend; it reports its results to the listener given to init.
 */
public interface IUserCenterSpi {
	void init(IUserCenterListener listener);

	void showLogin();

	boolean isLogin();

	void logout();

	/**
	 * null when nobody is signed in.
	 */
	String getUid();
}
