package com.talveto.duang;

import android.app.Activity;
import android.os.Bundle;

import com.talveto.component.ComponentManager;
import com.talveto.component.pay.PayAgent;
import com.talveto.component.plugin.dev.PaySpiDevImpl;
import com.talveto.component.plugin.dev.UserCenterSpiDevImpl;
import com.talveto.component.plugin.umeng_push.UmengPushPlugin;
import com.talveto.component.usercenter.UserCenterAgent;

/**
 * The launcher activity: joins the plug-ins and agents to the native bridge and forwards its
 * lifecycle to the plug-ins.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set first so that plug-ins added below can reach the activity through
		// ComponentManager.
		ComponentManager.setMainActivity(this);
		// addPlugin inits the plug-in during this call.
		ComponentManager.addPlugin(new UmengPushPlugin());
		// The dev backend reports onInited inside this call, so C++ hears userCenterOnInited at
		// launch.
		UserCenterAgent.getInstance().init(new UserCenterSpiDevImpl());
		PayAgent.getInstance().init(new PaySpiDevImpl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		ComponentManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ComponentManager.onPause();
	}

	@Override
	protected void onDestroy() {
		// Plug-ins go first here, unlike in onResume and onPause, so they run before the
		// activity's own teardown.
		ComponentManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A plug-in that handled the exit keeps the activity.
		if (!ComponentManager.onExit()) {
			finish();
		}
	}
}
