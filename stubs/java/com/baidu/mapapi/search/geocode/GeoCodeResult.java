// Stand-in for the Baidu map SDK, which no registry serves: the answer to an address lookup
// (only named by the listener; no caller makes such lookups).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
