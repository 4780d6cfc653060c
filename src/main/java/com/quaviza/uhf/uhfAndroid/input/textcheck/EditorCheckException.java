package com.quaviza.uhf.uhfAndroid.input.textcheck;

/**
 * Checked exception that the checkers throw to reject text, with the user-facing reason as its
 * message.
 */
public class EditorCheckException extends Exception {

	public EditorCheckException() {
		super();

	}

	public EditorCheckException(String detailMessage) {
		super(detailMessage);

	}

	public EditorCheckException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);

	}

	public EditorCheckException(Throwable throwable) {
		super(throwable);

	}

}
