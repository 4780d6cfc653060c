package com.quaviza.uhf.uhfAndroid.forumthread.view;

import com.norvoro.view.BaseFragmentActivityCx;

/**
 * Base of the forum's fragment screens: BaseFragmentActivityCx (FragmentActivity with
 * @ViewInject binding and toast helpers).
 */
public class BaseFragmentActivity extends BaseFragmentActivityCx {
}
