// Stand-in for the Baidu map SDK, which no registry serves: turns a point on the screen into the
// map point under it, from the map view's place on screen and the current centre and zoom
// (spherical Mercator).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        int[] origin = new int[2];
        map.view.getLocationOnScreen(origin);
        double worldSize = 256 * Math.pow(2, status.zoom);
        double centreX = (status.target.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(status.target.latitude));
        double centreY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        double x = centreX + point.x - (origin[0] + map.view.getWidth() / 2.0);
        double y = centreY + point.y - (origin[1] + map.view.getHeight() / 2.0);
        double lng = x / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(lat, lng);
    }
}
