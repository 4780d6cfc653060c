/*
 * Lets the user pick a place on a Baidu map and returns its name and coordinates to the calling
 * activity. When the map loads, it centers on the device location, converted from GPS to Baidu
 * coordinates, or else uses the current screen center. It then reverse-geocodes that point into a
 * list of nearby POIs. Each finished pan or zoom repeats the lookup. A keyword search fills the
 * same list with suggestions instead. Tapping an item in either list recenters the map, looks up
 * that point again and records the choice in mBundle. OK returns mBundle as the result extras only
 * once a place name has been recorded.
 */
package com.norvoro.view.attendance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAddPlaceFragment extends BaseFragmentCx implements View.OnClickListener {
    private View mCreatedView;
    private Button mBtnBack;
    private Button mBtnOk;
    private Button mBtnSearch;
    private EditText mSearchText;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private ListView mListView;
    private BitmapDescriptor mMarker;
    private BaiduGPSAdapter mAdapter;
    /**
     * Trimmed search text, refreshed after every edit and read by search().
     */
    private String mStr;
    private SuggestionSearch mSuggestionSearch;
    private OnGetSuggestionResultListener mSuggestionListener;
    /**
     * Shared by suggestion and POI results. It is cleared and refilled on each result, so the list
     * only ever shows the latest one.
     */
    private List<Object> mList = new ArrayList<Object>();
    /**
     * Holds the chosen place under "mTextDetail", "latitude" and "longitude". A later choice
     * overwrites an earlier one.
     */
    private Bundle mBundle = new Bundle();
    private GeoCoder mGeoCoder;
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in the other fragments, the view is inflated once and reused, so the map, listeners
        // and search objects are set up only once.
        if (null == mCreatedView) {
            mCreatedView = inflater.inflate(R.layout.attendance_add_place_fragment, null);
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);
        }
        return mCreatedView;
    }

    private void initView(View mCreatedView) {
        mBtnBack = (Button) mCreatedView.findViewById(R.id.btn_back);
        mBtnOk = (Button) mCreatedView.findViewById(R.id.btn_ok);
        mListView = (ListView) mCreatedView.findViewById(R.id.attendance_map_list);
        mSearchText = (EditText) mCreatedView.findViewById(R.id.baidu_search_text);
        mBtnSearch = (Button) mCreatedView.findViewById(R.id.btn_sreach);
        mMapView = (MapView) mCreatedView.findViewById(R.id.baidu_map);

        mBtnBack.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);

        mBaiduMap = mMapView.getMap();

        mMarker = BitmapDescriptorFactory.fromResource(R.drawable.attendance_baidu_maker);
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The callback can arrive after the fragment is detached, and everything below
                // needs an activity.
                if (getActivity() == null) {
                    return;
                }
                Location location = PhoneUtils.getLocation(getActivity());
                if (location != null) {
                    // The device fix is converted first because the map is centered in Baidu
                    // coordinates.
                    final LatLng desLatLng = changeBaiduLocation(location);
                    displayCenter(desLatLng);
                    // The lookup runs 200 ms after the move request and uses desLatLng itself, not
                    // a center read back from the map.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getLocationStr(desLatLng);
                        }
                    }, 200);
                } else {
                    // With no device location, the map view's on-screen center is used. A view at
                    // (0,100) that is 1080×1600 gives the point (540,900).
                    int[] point = new int[2];
                    mMapView.getLocationOnScreen(point);
                    android.graphics.Point p = new android.graphics.Point(point[0] + mMapView.getWidth() / 2, point[1] + mMapView.getHeight() / 2);
                    LatLng tempLatLng = mBaiduMap.getProjection().fromScreenLocation(p);// 获取屏幕中心LatLng坐标值
                    getLocationStr(tempLatLng);
                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Same center calculation as the no-location case, so every finished pan or zoom
                // replaces the list with POIs around the new center.
                int[] point = new int[2];
                mMapView.getLocationOnScreen(point);
                android.graphics.Point p = new android.graphics.Point(point[0] + mMapView.getWidth() / 2, point[1] + mMapView.getHeight() / 2);
                LatLng tempLatLng = mBaiduMap.getProjection().fromScreenLocation(p);// 获取屏幕中心LatLng坐标值
                getLocationStr(tempLatLng);
            }
        });
        /* 搜索地址 */
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mStr = mSearchText.getText().toString().trim();
            }
        });
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionListener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(final SuggestionResult suggestionResult) {
                // A null result, or one without suggestions, keeps the list as it is.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }
                mList.clear();
                mList.addAll(suggestionResult.getAllSuggestions());
                if (null != mAdapter) {
                    mAdapter.setList(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is built lazily by whichever result arrives first, suggestion or
                    // POI, and is reused from then on.
                    mAdapter = new BaiduGPSAdapter(getActivity(), mList);
                    mListView.setAdapter(mAdapter);
                }
                /* 查找点击的地址 */
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SuggestionResult.SuggestionInfo info = suggestionResult.getAllSuggestions().get(position);
                        if (info != null) {
                            LatLng mLatLng = info.pt;
                            // The key is stored even when pt is null. OK then accepts the choice,
                            // while latitude and longitude keep any earlier values.
                            mBundle.putString("mTextDetail", info.key);
                            if (mLatLng != null) {
                                displayCenter(mLatLng);
                                getLocationStr(mLatLng);
                                // Coordinates are stored as strings by concatenation, so a
                                // latitude of 31.23 becomes "31.23".
                                mBundle.putString("latitude", "" + mLatLng.latitude);
                                mBundle.putString("longitude", "" + mLatLng.longitude);
                            }
                        }
                    }
                });
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(mSuggestionListener);

    }

    /**
     * 坐标转换GPS转百度坐标
     */
    private LatLng changeBaiduLocation(Location location) {
        // Source type GPS marks the input as a raw device fix. convert() returns the point in
        // Baidu map coordinates.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(location.getLatitude(), location.getLongitude()));
        return converter.convert();
    }

    /**
     * 坐标和地址转换
     */
    private void getLocationStr(final LatLng latLng) {// 反Geo搜索
        // A new GeoCoder is made for each lookup and the previous one is destroyed. mGeoCoder
        // refers only to the latest one, and that is the one destroyed on back or OK.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        mGeoCoder = GeoCoder.newInstance();// 实例化GeoCoder类对象，用于地址和坐标的转换
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
                // On a null or failed lookup, a toast is shown if still attached, and the list is
                // left unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A successful result with no POI list is ignored without notice.
                    if (result.getPoiList() == null) {
                        return;
                    }
                    mList.clear();
                    mList.addAll(result.getPoiList());
                    if (null != mAdapter) {
                        mAdapter.setList(mList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter = new BaiduGPSAdapter(getActivity(), mList);
                        mListView.setAdapter(mAdapter);
                    }
                    /* 查找点击的地址 */
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads from the POI list of this result, the same list that was
                            // copied into mList.
                            PoiInfo info = result.getPoiList().get(position);
                            if (info != null) {
                                LatLng mLatLng = info.location;
                                mBundle.putString("mTextDetail", info.name);
                                if (mLatLng != null) {
                                    displayCenter(mLatLng);
                                    // Choosing a POI starts a new lookup there, so the list
                                    // refreshes with places around the chosen one.
                                    getLocationStr(mLatLng);
                                    mBundle.putString("latitude", "" + mLatLng.latitude);
                                    mBundle.putString("longitude", "" + mLatLng.longitude);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * 百度地图搜索点
     */
    private void search() {
        /* 开始搜索，城市为上海 */
        if (!TextUtils.isEmpty(mStr)) {
            // Only non-empty keywords are sent, and the city is fixed. Suggestions arrive
            // asynchronously in mSuggestionListener, not here.
            mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(mStr)
                    .city("上海"));
        }
    }

    /**
     * 将地图中心移到指定坐标
     */
    private void displayCenter(final LatLng latLng) {
        // Every recenter also resets the zoom to a fixed 16.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16.0f).build());
        mBaiduMap.setMapStatus(u);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Both search objects are released before leaving. This relies on the host being
                // an AttendanceDefaultFragmentActivity for goBack().
                if (mGeoCoder != null) {
                    mGeoCoder.destroy();
                }
                if (mSuggestionSearch != null) {
                    mSuggestionSearch.destroy();
                }
                ((AttendanceDefaultFragmentActivity) getActivity()).goBack();
                return;
            case R.id.btn_ok:
                // TextUtils.isEmpty also covers the key never having been set, so OK does nothing
                // until an item has been tapped.
                if (TextUtils.isEmpty((String) mBundle.get("mTextDetail"))) {
                    Toast.makeText(getActivity(), "您还没有选中对应的地点", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mGeoCoder != null) {
                    mGeoCoder.destroy();
                }
                if (mSuggestionSearch != null) {
                    mSuggestionSearch.destroy();
                }
                Intent intent = new Intent();
                intent.putExtras(mBundle);
                // The result code comes from AttendanceConstant, and the screen is left through
                // onBackPressed rather than finish().
                getActivity().setResult(AttendanceConstant.RESULT_OK, intent);
                getActivity().onBackPressed();
                break;
            case R.id.btn_sreach:
                // The soft keyboard is hidden before the suggestion request is sent.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        mSearchText.getWindowToken(), 2);
                search();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        // The check runs on every start, so coming back from the settings screen checks again.
        super.onStart();

        //check location function is available

        checkLocationIsOpen();
    }

    /**
     * When location is off, a confirm dialog is shown and false is returned. Only the positive
     * button opens the settings through PhoneUtils.openGPS; other buttons take no action here.
     */
    private boolean checkLocationIsOpen() {

        if (!PhoneUtils.isLocationOpen(getActivity())) {

            Dialog dialog = DialogUtils.createConfirmDialog(getActivity(), "提示", "您尚未打开定位功能，是否前往设置?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        PhoneUtils.openGPS(getActivity());
                    }


                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

}
