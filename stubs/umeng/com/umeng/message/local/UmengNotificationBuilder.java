// Stands in for the Umeng push SDK, which no registry serves: how a local notification looks and sounds.
package com.umeng.message.local;

public class UmengNotificationBuilder {

	private boolean playVibrate = true;
	private boolean playSound = true;
	private String smallIconDrawable;
	private String largeIconDrawable;

	public boolean isPlayVibrate() {
		return playVibrate;
	}

	public void setPlayVibrate(boolean playVibrate) {
		this.playVibrate = playVibrate;
	}

	public boolean isPlaySound() {
		return playSound;
	}

	public void setPlaySound(boolean playSound) {
		this.playSound = playSound;
	}

	public String getSmallIconDrawable() {
		return smallIconDrawable;
	}

	public void setSmallIconDrawable(String smallIconDrawable) {
		this.smallIconDrawable = smallIconDrawable;
	}

	public String getLargeIconDrawable() {
		return largeIconDrawable;
	}

	public void setLargeIconDrawable(String largeIconDrawable) {
		this.largeIconDrawable = largeIconDrawable;
	}
}
