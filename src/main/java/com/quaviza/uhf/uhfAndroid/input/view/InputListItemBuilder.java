/*
 * Declares an empty public builder type with no members.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

public class InputListItemBuilder {
}
