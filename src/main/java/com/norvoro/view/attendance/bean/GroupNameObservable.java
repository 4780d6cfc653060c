/*
 * Shares one lazily created Observable across the app. Callers pass a string to postMessage, and
 * every Observer registered on the instance receives it.
 */
package com.norvoro.view.attendance.bean;

import java.util.Observable;

/** 全局的观察者，发布考勤组名字相关的消息，订阅的fragment、activity都可以接收到。*/
public class GroupNameObservable extends Observable {
	
	private static GroupNameObservable sGroupNameObservable;
	
	private GroupNameObservable() {
		
	}
	
	public static GroupNameObservable getInstance() {
		if (sGroupNameObservable == null) {
			synchronized (GroupNameObservable.class) {
				if (sGroupNameObservable == null) {
					sGroupNameObservable = new GroupNameObservable();
				}
			}
		}
		return sGroupNameObservable;
	}
	
	public void postMessage(String message) {
		// notifyObservers does nothing unless the changed flag is set, and it clears the flag once
		// it has notified.
		setChanged();
		notifyObservers(message);
	}
}
