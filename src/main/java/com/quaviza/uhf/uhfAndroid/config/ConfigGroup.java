/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.quaviza.uhf.uhfAndroid.config;

public class ConfigGroup {
}
