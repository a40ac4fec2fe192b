/*
 * Lazily created singleton that links a pluggable user-center provider with native C++ code. init
 * stores the provider and hands it this agent as its listener. It then registers async native
 * handlers for showing login and logging out, and sync handlers that return login state, support
 * and uid as strings. Provider events arrive through the listener methods, and each one is
 * forwarded to C++ as an async call carrying a small JSON object and no callback. The delegating
 * methods dereference the provider, so they need init first; isSupport is the only query that
 * works before that.
 */
package com.talveto.component.usercenter;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.jni.NativeSyncListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterAgent implements IUserCenterListener {
	// 静态变量
	private static UserCenterAgent INSTANCE;
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static UserCenterAgent getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UserCenterAgent();
		}
		
		return INSTANCE;
	}
	
	// 私有构造函数
	private UserCenterAgent() {}
	
	/**
	 * Stays null until init; isSupport reports whether a provider has been set.
	 */
	private IUserCenterSpi userCenterSpi = null;
	
	public boolean isSupport() {
		return (userCenterSpi != null);
	}
	
	public void init(IUserCenterSpi spi) {
		userCenterSpi = spi;		
		// Runs before any native handler is registered, so the provider may report onInited right
		// away. A null spi is stored first and then throws NullPointerException here.
		userCenterSpi.init(this);

		NativeInvoker.getInstance().addAsyncListener("userCenterShowLogin", new NativeAsyncListener() {
			
			@Override
			public void onInvoke(JSONObject para, NativeAsyncCallback cb) {
				UserCenterAgent.this.showLogin();
			}
		});
		
		NativeInvoker.getInstance().addAsyncListener("userCenterLogout", new NativeAsyncListener() {
			
			@Override
			public void onInvoke(JSONObject para, NativeAsyncCallback cb) {
				UserCenterAgent.this.logout();
			}
		});
		
		NativeInvoker.getInstance().addSyncListener("userCenterIsLogin", new NativeSyncListener() {
			
			@Override
			public String onInvoke(JSONObject para) {
				// The sync bridge returns text, so the boolean is sent as "true" or "false".
				return Boolean.toString(UserCenterAgent.this.isLogin());
			}
		});
		
		NativeInvoker.getInstance().addSyncListener("userCenterIsSupport", new NativeSyncListener() {
			
			@Override
			public String onInvoke(JSONObject para) {
				return Boolean.toString(UserCenterAgent.this.isSupport());
			}
		});
		
		NativeInvoker.getInstance().addSyncListener("userCenterGetUid", new NativeSyncListener() {
			
			@Override
			public String onInvoke(JSONObject para) {
				String uid = UserCenterAgent.this.getUid();
				// A null uid becomes an empty string, so the native side always receives a string.
				if (uid == null) uid = "";
				
				return uid;
			}
		});
	}
	
	public void showLogin() {
		userCenterSpi.showLogin();
	}
	
	public boolean isLogin() {
		return userCenterSpi.isLogin();
	}
	
	public void logout() {
		userCenterSpi.logout();
	}
	
	public String getUid() {
		return userCenterSpi.getUid();
	}

	@Override
	public void onInited(boolean isSuccess) {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		try {
			// Sent as the text "true" or "false", not as a JSON boolean.
			para.put("isSuccess", Boolean.toString(isSuccess));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// A null callback means no reply from C++ is awaited.
		NativeInvoker.getInstance().invokeCppAsync("userCenterOnInited", para, null);
	}

	@Override
	public void onLogin(String uid) {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		try {
			// On Android, JSONObject.put with a null value removes the key, so a null uid leaves
			// "uid" out of the object.
			para.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		NativeInvoker.getInstance().invokeCppAsync("userCenterOnLogin", para, null);
	}

	@Override
	public void onLoginCancel() {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		// An empty object is sent, because the event name alone carries the meaning.
		NativeInvoker.getInstance().invokeCppAsync("userCenterOnLoginCancel", para, null);
	}

	@Override
	public void onLogout() {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		NativeInvoker.getInstance().invokeCppAsync("userCenterOnLogout", para, null);
	}

	@Override
	public void onLoginError(String msg) {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		try {
			para.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		NativeInvoker.getInstance().invokeCppAsync("userCenterOnLoginError", para, null);
	}

	@Override
	public void onLogoutError(String msg) {
		// 通知 C++ 端
		JSONObject para = new JSONObject();
		try {
			para.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		NativeInvoker.getInstance().invokeCppAsync("userCenterOnLogoutError", para, null);
	}
}
