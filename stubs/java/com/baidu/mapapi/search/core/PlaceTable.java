// Part of the stand-in for the Baidu map SDK, which no registry serves: the map server is not
// here, so searches are answered from this small table of places (map coordinates, BD-09).
// The first place is where the stand-in map and location start.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceTable {
    private static final Object[][] PLACES = {
            {"人民广场", "上海市黄浦区人民大道120号", "上海", "黄浦区", 31.2384, 121.4817},
            {"上海博物馆", "上海市黄浦区人民大道201号", "上海", "黄浦区", 31.2344, 121.4818},
            {"南京东路步行街", "上海市黄浦区南京东路", "上海", "黄浦区", 31.2413, 121.4903},
            {"外滩", "上海市黄浦区中山东一路", "上海", "黄浦区", 31.2463, 121.4975},
            {"东方明珠", "上海市浦东新区世纪大道1号", "上海", "浦东新区", 31.2458, 121.5068},
            {"静安寺", "上海市静安区南京西路1686号", "上海", "静安区", 31.2294, 121.4524},
            {"徐家汇", "上海市徐汇区肇嘉浜路1111号", "上海", "徐汇区", 31.1998, 121.4438},
            {"上海火车站", "上海市静安区秣陵路303号", "上海", "静安区", 31.2553, 121.4626},
            {"虹桥火车站", "上海市闵行区申贵路1500号", "上海", "闵行区", 31.2002, 121.3268},
    };

    public static LatLng start() {
        return location(PLACES[0]);
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double radius) {
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        List<Double> distances = new ArrayList<Double>();
        for (Object[] p : PLACES) {
            double d = SpatialRelationUtil.distance(point, location(p));
            if (d > radius) {
                continue;
            }
            int i = 0;
            while (i < distances.size() && distances.get(i) <= d) {
                i++;
            }
            PoiInfo info = new PoiInfo();
            info.name = (String) p[0];
            info.address = (String) p[1];
            info.location = location(p);
            list.add(i, info);
            distances.add(i, d);
        }
        return list;
    }

    /** Rows whose name or address holds the keyword, limited to the city when one is given. */
    public static List<Object[]> matching(String keyword, String city) {
        List<Object[]> list = new ArrayList<Object[]>();
        for (Object[] p : PLACES) {
            if ((city == null || city.length() == 0 || ((String) p[2]).startsWith(city) || city.startsWith((String) p[2]))
                    && (((String) p[0]).contains(keyword) || ((String) p[1]).contains(keyword))) {
                list.add(p);
            }
        }
        return list;
    }

    public static LatLng location(Object[] row) {
        return new LatLng((Double) row[4], (Double) row[5]);
    }
}
