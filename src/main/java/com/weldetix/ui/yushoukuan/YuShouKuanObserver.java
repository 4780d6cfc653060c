/*
 * Lazily created Observable singleton that broadcasts posted messages to every registered
 * java.util.Observer.
 */
package com.weldetix.ui.yushoukuan;

import java.util.Observable;

public class YuShouKuanObserver extends Observable{

	private static YuShouKuanObserver mYuShouKuanObserver;
	
	private YuShouKuanObserver() {
		
	}
	
	public static YuShouKuanObserver getInstance() {
		if(mYuShouKuanObserver == null) {
			synchronized(YuShouKuanObserver.class) {
				if(mYuShouKuanObserver == null) {
					mYuShouKuanObserver = new YuShouKuanObserver();
				}
			}
		}
		return mYuShouKuanObserver;
	}
	
	public void postMessage(Object obj) {
		
		 // 标记此Observable对象为已改变的对象  
		setChanged();
		// Observable notifies only after setChanged has marked it and clears the mark afterwards,
		// so each post needs both calls.
		notifyObservers(obj);
	}
}
