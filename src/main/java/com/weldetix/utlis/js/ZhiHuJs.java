/*
 * Declares an empty class in the js utility package, with no fields or methods.
 */
package com.weldetix.utlis.js;

public class ZhiHuJs {
}
