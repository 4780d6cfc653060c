/*
 * Empty class; it declares no fields or methods.
 */
package com.quaviza.uhf.uhfAndroid.tools;

public class ToolsGroup {

}
