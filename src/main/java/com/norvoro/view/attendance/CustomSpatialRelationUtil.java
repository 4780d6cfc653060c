package com.norvoro.view.attendance;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 用于判断点与多边形和圆的位置关系
 */
public class CustomSpatialRelationUtil {

    /**
     * 构造函数
     */
    private CustomSpatialRelationUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 射线法，判断点是否在多边形内
     * 边界不算
     *
     * @param polygon 多边形顶点
     * @param point   待判断点
     * @return 多边形包含该点，则返回true，否则返回false
     */
    public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
        // Ray casting: count the edges crossed by a ray from the point toward larger latitude. An
        // odd count means the point is inside. Here latitude plays x and longitude plays y. An
        // empty polygon gives zero crossings, so it returns false.
        int nCross = 0;
        for (int i = 0; i < polygon.size(); i++) {
            // 获取一条边的两点坐标
            LatLng p1 = polygon.get(i);
            // The modulo closes the polygon. With 4 vertices, i = 3 pairs with vertex 0.
            LatLng p2 = polygon.get((i + 1) % polygon.size());
            // 求解 y=pLat 与 p1p2 的交点
            if (p1.longitude == p2.longitude)      // p1p2 与 y=Y 平行
                continue;
            // The half-open range [min, max) counts a vertex shared by two edges only once.
            if (point.longitude < Math.min(p1.longitude, p2.longitude))   // 交点在p1p2延长线上
                continue;
            if (point.longitude >= Math.max(p1.longitude, p2.longitude))  // 交点在p1p2延长线上
                continue;
            // 求交点的 X 坐标,lng
            double x = (point.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;
            if (x > point.latitude)   // 只统计单边交点
                nCross++;
        }
        // 单边交点为偶数，点在多边形之外
        return (nCross % 2 == 1);
    }


    /**
     * 判断点是否在圆内（尚未实现，始终返回false）
     */

    public static boolean isCircleContainsPoint(LatLng circleCenter, Integer radiu, LatLng pointCenter) {

        return false;
    }


}
