/*
 * Process-wide Observable used to broadcast messages, such as the filled AlerTempData, to
 * whichever observers have registered.
 */
package com.weldetix.ui.reception;

import java.util.Observable;

public class AlertObserver extends Observable {
	private static AlertObserver mAlertObserver = null;

	private AlertObserver() {
	}

	public static AlertObserver getInstance() {
		if (mAlertObserver == null) {
			synchronized (AlertObserver.class) {
				if (mAlertObserver == null) {
					mAlertObserver = new AlertObserver();
				}
			}
		}
		return mAlertObserver;
	}

	/**
	 * java.util.Observable only notifies when its changed flag is set, so setChanged must come
	 * first; notifyObservers then clears the flag.
	 */
	public void postMessage(Object message) {
		setChanged();
		notifyObservers(message);
	}

}
