/*
 * Declares an empty class with no fields, methods or state.
 */
package com.quaviza.uhf.uhfAndroid.input.model;

public class InputParamListSqlitDb {

}
