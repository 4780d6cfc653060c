package com.quaviza.uhf.uhfAndroid;

/**
 * The download page opened from the welcome screen's main-login button and from the CLM mode of
 * the log-in screen: the same page as DownLoadOneActivity.
 */
public class DownloadActivity extends DownLoadOneActivity {
}
