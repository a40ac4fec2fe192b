package com.talveto.component;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Knows the main activity and holds the plug-ins, one per name, forwarding the activity's lifecycle
 * to each of them.
 */
public class ComponentManager {

	private static Activity mainActivity;

	/**
	 * LinkedHashMap keeps plug-ins in the order they were added, so lifecycle calls reach them in
	 * that order. A replaced name keeps its old position.
	 */
	private static Map<String, DefaultPlugin> plugins = new LinkedHashMap<String, DefaultPlugin>();

	public static Activity getMainActivity() {
		return mainActivity;
	}

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	/**
	 * Registers the plug-in under its name, replacing one of the same name, and inits it.
	 */
	public static void addPlugin(DefaultPlugin plugin) {
		// A second plug-in with the same name replaces the first without the first getting
		// onDestroy. The new one is still inited.
		plugins.put(plugin.getName(), plugin);
		plugin.init();
	}

	public static void onResume() {
		for (DefaultPlugin plugin : plugins.values()) {
			plugin.onResume();
		}
	}

	public static void onPause() {
		for (DefaultPlugin plugin : plugins.values()) {
			plugin.onPause();
		}
	}

	public static void onDestroy() {
		for (DefaultPlugin plugin : plugins.values()) {
			plugin.onDestroy();
		}
	}

	/**
	 * Asks every plug-in; true when any of them handled the exit.
	 */
	public static boolean onExit() {
		boolean handled = false;
		// Every plug-in is asked, even after one has handled the exit.
		for (DefaultPlugin plugin : plugins.values()) {
			if (plugin.onExit()) {
				handled = true;
			}
		}
		return handled;
	}
}
