/*
 * Declares a class with no members and no supertype other than Object.
 */
package com.weldetix.adapter;

public class ViewPagerAdapter  {  
}
