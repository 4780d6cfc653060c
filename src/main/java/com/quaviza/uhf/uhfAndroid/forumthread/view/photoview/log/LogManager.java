/*
 * Holds one replaceable, process-wide Logger, starting as a LoggerDefault, that callers read back
 * through getLogger.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.log;

public final class LogManager {

	private static Logger logger = new LoggerDefault();
	
	public static void setLogger(Logger l) {
		LogManager.logger = l;
	}
	
	public static Logger getLogger() {
		return LogManager.logger;
	}
}
