/*
 * An empty class that declares no fields or methods.
 */
package com.quaviza.uhf.uhfAndroid.input;

public class InputGroup {
}
