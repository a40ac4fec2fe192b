// Stands in for the Umeng push SDK, which no registry serves: a local notification as PushAgent shows it.
package com.umeng.message.local;

public class UmengLocalNotification {

	private String title;
	private String ticker;
	private String content;
	private String dateTime;
	private UmengNotificationBuilder notificationBuilder;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public UmengNotificationBuilder getNotificationBuilder() {
		return notificationBuilder;
	}

	public void setNotificationBuilder(UmengNotificationBuilder notificationBuilder) {
		this.notificationBuilder = notificationBuilder;
	}
}
