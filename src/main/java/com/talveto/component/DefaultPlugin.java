package com.talveto.component;

/**
 * Base of every plug-in that ComponentManager holds: the lifecycle hooks do nothing unless a plug-in
 * overrides them.
 */
public abstract class DefaultPlugin {

	public abstract String getName();

	public void init() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	/**
	 * Answers true when the plug-in handled the exit itself, so the activity stays.
	 */
	public Boolean onExit() {
		// This returns a boxed Boolean, so an override returning null makes
		// ComponentManager.onExit throw when it unboxes.
		return false;
	}
}
