/*
 * Declares an empty class with no members, holding no state.
 */
package com.quaviza.uhf.uhfAndroid.common;

public class UiStyleConfig {
}
