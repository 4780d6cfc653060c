/*
 * Declares an empty class with no fields or methods.
 */
package com.quaviza.uhf.uhfAndroid.setting;

public class SettingGroup {
}
