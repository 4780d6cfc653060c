/*
 * Declares an empty support-library Fragment with no behaviour beyond the base class.
 */
package com.weldetix.ui.yyap;

import android.support.v4.app.Fragment;

public class ServerFragment extends Fragment{
}
