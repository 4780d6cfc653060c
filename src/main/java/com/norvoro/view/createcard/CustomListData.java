/*
 * Holds one row's values; a color of -1 means no per-row text color, and the strings and Bundle
 * start empty rather than null.
 */
package com.norvoro.view.createcard;

import android.os.Bundle;

public class CustomListData{
	public Object key = "";
	public String name = "";
	public String telephone = "";
	public String reception_time = "";
	public int color = -1;
	public int bgcolor = -1;	
	public int bgresource = -1;	
	public Bundle extras = new Bundle();

}
