package com.weldetix.ui.main;

/** What an activity hosting HomeFragment or ServiceFragment offers them. */
public interface OnFragmentInteractionListener {
}
