/*
 * Declares three public string constants and no behaviour; callers read them statically.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.config;

public class ForumConfig {

	public static final String CAMERA_FILE_DIC_UNINAME = "cameraimg";
	public static final String TEMP_IMG_FILE_DIC_UNINAME = "tmpimg";
	public static final String TEMP_AUDIO_FILE_DIC_UNINAME = "tmpaudio";
}
