// Stand-in for the Baidu map SDK, which no registry serves: a marker picture, named by its
// drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
