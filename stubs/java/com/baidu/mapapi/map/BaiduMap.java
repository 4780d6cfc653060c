// Stand-in for the Baidu map SDK, which no registry serves: the state of a MapView (centre and
// zoom) and its listeners. Nothing is drawn; a status change is reported to the listener the way
// a finished pan or zoom would be.
package com.baidu.mapapi.map;

import com.baidu.mapapi.search.core.PlaceTable;

public class BaiduMap {
    final MapView view;
    private MapStatus status = new MapStatus(PlaceTable.start(), 12f);
    private OnMapStatusChangeListener statusListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Called once the view is on screen. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    /** A missing target keeps the current centre. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        status = new MapStatus(next.target != null ? next.target : status.target, next.zoom);
        final MapStatus reported = status;
        final OnMapStatusChangeListener listener = statusListener;
        if (listener != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapStatusChangeStart(reported);
                    listener.onMapStatusChange(reported);
                    listener.onMapStatusChangeFinish(reported);
                }
            });
        }
    }
}
