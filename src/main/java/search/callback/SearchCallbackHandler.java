/*
 * Delivers the results of asynchronous map searches, which arrive as Android Messages, to the
 * listener that asked for each search, on the main thread. handleMessage reads arg1 to pick one
 * static dispatch method. That method reads `what`, `obj`, `arg2` or the data Bundle in the layout
 * used for its search type and calls the matching listener method. The nested holder classes pair
 * a result with its listener so that both travel together in `message.obj`. getInstance lazily
 * builds one shared handler bound to the main looper, and any Throwable raised while dispatching
 * is handed to ExceptionLogger instead of reaching the looper.
 */
package search.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.amap.api.services.share.ShareSearch;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import java.util.ArrayList;
import java.util.List;

public final class SearchCallbackHandler extends Handler {
    /**
     * Shared handler, set on the first getInstance call and returned unchanged on every call after
     * that.
     */
    public static SearchCallbackHandler instance = null;

    /**
     * Android's no-argument Handler binds to the calling thread's Looper, so this constructor is
     * only reached from getInstance when that thread is the main thread.
     */
    public SearchCallbackHandler() {
    }

    /**
     * Binds to the given looper, so handleMessage runs on that looper's thread no matter which
     * thread posts the message.
     */
    public SearchCallbackHandler(Looper looper) {
        super(looper);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a handler. Called on the
     * main thread, it uses the default constructor, which picks up the main looper. From any other
     * thread, it passes the main looper explicitly. Both branches therefore deliver callbacks on
     * the main thread.
     */
    public static synchronized SearchCallbackHandler getInstance() {
        if (instance == null) {
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                instance = new SearchCallbackHandler();
            } else {
                instance = new SearchCallbackHandler(Looper.getMainLooper());
            }
        }

        return instance;
    }

    /**
     * A `what` of 200 carries a forward geocode in a GeocodeHolder and 201 carries a reverse
     * geocode in a RegeocodeHolder. The error code comes from `arg2` rather than from a Bundle.
     * The result is passed on whatever the code, and a null holder or listener drops the message
     * without a callback.
     */
    public static void dispatchGeocodeResult(Message message) {
        GeocodeSearch.OnGeocodeSearchListener listener;
        if (message.what == 200) {
            GeocodeHolder geocodeHolder = (GeocodeHolder) message.obj;
            if (geocodeHolder == null) {
                return;
            }

            listener = geocodeHolder.listener;
            if (listener == null) {
                return;
            }

            listener.onGeocodeSearched(geocodeHolder.result, message.arg2);
        } else if (message.what == 201) {
            RegeocodeHolder geocodeHolder = (RegeocodeHolder) message.obj;
            if (geocodeHolder == null) {
                return;
            }

            listener = geocodeHolder.listener;
            if (listener == null) {
                return;
            }

            listener.onRegeocodeSearched(geocodeHolder.result, message.arg2);
        }
    }

    /**
     * Here `obj` is the listener itself and `what` doubles as the error code. The tip list is read
     * from the Bundle key "result" only on success. For example, a `what` other than
     * CODE_AMAP_SUCCESS leads to onGetInputtips(null, what).
     */
    public static void dispatchInputtipsResult(Message message) {
        Inputtips.InputtipsListener inputtipsListener = (Inputtips.InputtipsListener) message.obj;
        if (inputtipsListener == null) {
            return;
        }

        ArrayList<Tip> tipList = null;
        if (message.what == AMapException.CODE_AMAP_SUCCESS) {
            tipList = message.getData().getParcelableArrayList("result");
        }

        inputtipsListener.onGetInputtips(tipList, message.what);
    }

    /**
     * `what` is the error code. The holder's result is replaced by null unless `what` equals
     * CODE_AMAP_SUCCESS, so on failure the listener always receives a null result.
     */
    public static void dispatchBusLineResult(Message message) {
        BusLineHolder holder = (BusLineHolder) message.obj;
        if (holder == null) {
            return;
        }

        BusLineSearch.OnBusLineSearchListener onBusLineSearchListener = holder.listener;
        if (onBusLineSearchListener == null) {
            return;
        }

        BusLineResult busLineResult = holder.result;
        if (message.what != AMapException.CODE_AMAP_SUCCESS) {
            busLineResult = null;
        }

        onBusLineSearchListener.onBusLineSearched(busLineResult, message.what);
    }

    /**
     * Same pattern as bus lines: drop the message on a null holder or listener, and null out the
     * result on any non-success `what`.
     */
    public static void dispatchBusStationResult(Message message) {
        BusStationHolder holder = (BusStationHolder) message.obj;
        if (holder == null) {
            return;
        }

        BusStationSearch.OnBusStationSearchListener listener = holder.listener;
        if (listener == null) {
            return;
        }

        BusStationResult busStationResult = holder.result;
        if (message.what != AMapException.CODE_AMAP_SUCCESS) {
            busStationResult = null;
        }

        listener.onBusStationSearched(busStationResult, message.what);
    }

    /**
     * `obj` is the route listener and `what` picks the travel mode: 100 bus, 101 drive, 102 walk,
     * 103 ride. The result and the "errorCode" are both read from the data Bundle. When the Bundle
     * is null, no callback is made. Bundle.getInt returns 0 for a missing key.
     */
    public static void dispatchRouteResult(Message message) {
        RouteSearch.OnRouteSearchListener listener = (RouteSearch.OnRouteSearchListener) message.obj;
        if (listener == null) {
            return;
        }

        if (message.what == 100) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onBusRouteSearched((BusRouteResult) message.getData().getParcelable("result"), errorCode);
            }

        } else if (message.what == 101) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onDriveRouteSearched((DriveRouteResult) message.getData().getParcelable("result"), errorCode);
            }

        } else if (message.what == 102) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onWalkRouteSearched((WalkRouteResult) message.getData().getParcelable("result"), errorCode);
            }

        } else if (message.what == 103) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onRideRouteSearched((RideRouteResult) message.getData().getParcelable("result"), errorCode);
            }

        } else if (message.what == 104) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onRideRouteSearched((RideRouteResult) message.getData().getParcelable("result"), errorCode);
            }

        }

    }

    /**
     * `what` 600 carries a whole PoiResult in a PoiResultHolder, and 602 carries a single PoiItem
     * in a PoiItemHolder. In both cases the error code comes from the Bundle key "errorCode", and
     * no callback is made when the Bundle is null.
     */
    public static void dispatchPoiResult(Message msg) {

        PoiSearch.OnPoiSearchListener onPoiSearchListener;
        if (msg.what == 600) {
            PoiResultHolder holder = (PoiResultHolder) msg.obj;
            if (holder == null) {
                return;
            }

            onPoiSearchListener = holder.listener;
            if (onPoiSearchListener == null) {
                return;
            }

            // The holder's result is forwarded as is. Only the error code is read from the Bundle.
            Bundle bundle = msg.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                onPoiSearchListener.onPoiSearched(holder.result, errorCode);
            }
        } else if (msg.what == 602) {
            PoiItemHolder holder = (PoiItemHolder) msg.obj;
            if (holder == null) {
                return;
            }

            onPoiSearchListener = holder.listener;

            Bundle bundle = msg.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                onPoiSearchListener.onPoiItemSearched(holder.result, errorCode);
            }
        }
    }

    /**
     * The holder supplies both the listener and the result. The error code comes from the Bundle,
     * and the result is forwarded without being checked against that code.
     */
    public static void dispatchRoutePoiResult(Message message) {
        RoutePoiHolder holder = (RoutePoiHolder) message.obj;
        if (holder == null) {
            return;
        }

        RoutePOISearch.OnRoutePOISearchListener listener = holder.listener;
        if (listener == null) {
            return;
        }

        RoutePOISearchResult poiResult = holder.result;
        Bundle bundle = message.getData();
        if (bundle != null) {
            int errorCode = bundle.getInt("errorCode");
            listener.onRoutePoiSearched(poiResult, errorCode);
        }

    }

    /**
     * `obj` is the listener, and the DistrictResult is read from the Bundle key "result". The
     * listener receives only the result, with no separate error code.
     */
    public static void dispatchDistrictResult(Message message) {

        DistrictSearch.OnDistrictSearchListener listener = (DistrictSearch.OnDistrictSearchListener) message.obj;
        if (listener == null) {
            return;
        }

        Bundle bundle = message.getData();
        DistrictResult districtResult = bundle.getParcelable("result");
        listener.onDistrictSearched(districtResult);

    }

    /**
     * `what` 1301 carries a live-weather holder and 1302 a forecast holder, and both share
     * OnWeatherSearchListener. The error code comes from the Bundle. A null holder, listener or
     * Bundle ends the call without a callback.
     */
    public static void dispatchWeatherResult(Message message) {

        if (message.what == 1301) {
            WeatherLiveHolder holder = (WeatherLiveHolder) message.obj;
            if (holder == null) {
                return;
            }

            WeatherSearch.OnWeatherSearchListener listener = holder.listener;
            if (listener == null) {
                return;
            }

            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onWeatherLiveSearched(holder.result, errorCode);
            }
        } else if (message.what == 1302) {
            WeatherForecastHolder holder = (WeatherForecastHolder) message.obj;
            if (holder == null) {
                return;
            }

            WeatherSearch.OnWeatherSearchListener listener = holder.listener;
            if (listener == null) {
                return;
            }

            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onWeatherForecastSearched(holder.result, errorCode);
            }
        }

    }

    /**
     * `obj` is the listener. Only `what` 400 leads to a callback, and it takes the DistanceResult
     * and "errorCode" from the Bundle.
     */
    public static void dispatchDistanceResult(Message message) {

        DistanceSearch.OnDistanceSearchListener listener = (DistanceSearch.OnDistanceSearchListener) message.obj;
        if (listener == null) {
            return;
        }

        if (message.what == 400) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onDistanceSearched((DistanceResult) message.getData().getParcelable("result"), errorCode);
            }

        }

    }

    /**
     * `what` 700 carries a CloudResult list holder and 701 a single CloudItemDetail holder. The
     * error code comes from `arg2`. Only the holder is checked for null before its listener is
     * called.
     */
    public static void dispatchCloudResult(Message message) {

        CloudSearch.OnCloudSearchListener listener;
        if (message.what == 700) {
            CloudResultHolder holder = (CloudResultHolder) message.obj;
            if (holder == null) {
                return;
            }

            listener = holder.listener;
            listener.onCloudSearched(holder.result, message.arg2);
        } else if (message.what == 701) {
            CloudItemDetailHolder holder = (CloudItemDetailHolder) message.obj;
            if (holder == null) {
                return;
            }

            listener = holder.listener;
            listener.onCloudItemDetailSearched(holder.result, message.arg2);
        }
    }

    /**
     * One search result fans out to every listener in the holder's list, in list order. `what` is
     * the error code, and each listener gets a null result when it is not CODE_AMAP_SUCCESS. A
     * null or empty list means no callbacks.
     */
    public static void dispatchNearbySearched(Message msg) {

        NearbyResultHolder holder = (NearbyResultHolder) msg.obj;
        if (holder == null) {
            return;
        }

        List<NearbySearch.NearbyListener> listenerList = holder.listeners;
        if (listenerList == null || listenerList.size() == 0) {
            return;
        }

        NearbySearchResult nearbySearchResult = holder.result;
        // The success test runs once, before the loop, so all listeners see the same result object
        // or the same null.
        if (msg.what != AMapException.CODE_AMAP_SUCCESS) {
            nearbySearchResult = null;
        }

        for (NearbySearch.NearbyListener listener : listenerList) {
            listener.onNearbyInfoSearched(nearbySearchResult, msg.what);
        }
    }

    /**
     * Unlike the search case, `obj` is the listener list itself with no holder. Each listener
     * receives `what` as the upload status code.
     */
    public static void dispatchNearbyUploaded(Message msg) {

        List<NearbySearch.NearbyListener> listenerList = (List<NearbySearch.NearbyListener>) msg.obj;
        if (listenerList != null && listenerList.size() != 0) {
            for (NearbySearch.NearbyListener listener : listenerList) {
                listener.onNearbyInfoUploaded(msg.what);
            }
        }
    }

    /**
     * Same list layout as uploads, but each listener is told that the user's info was cleared,
     * with `what` as the code.
     */
    public static void dispatchNearbyCleared(Message msg) {

        List<NearbySearch.NearbyListener> listenerList = (List<NearbySearch.NearbyListener>) msg.obj;
        if (listenerList != null && listenerList.size() != 0) {
            for (NearbySearch.NearbyListener listener : listenerList) {
                listener.onUserInfoCleared(msg.what);
            }
        }
    }

    /**
     * `arg2` is the result code and the URL comes from the Bundle key "shareurlkey". The URL stays
     * null when the Bundle lacks it. `what` picks the callback: 1100 POI, 1101 location, 1102
     * navigation, 1103 bus route, 1104 driving route, 1105 walking route.
     */
    public static void dispatchShareResult(Message msg) {
        int rCode = msg.arg2;
        String shareURL = null;

        ShareSearch.OnShareSearchListener onShareSearchListener =
                (ShareSearch.OnShareSearchListener) msg.obj;
        // The Bundle is read before the listener check, but nothing is delivered unless a listener
        // is present.
        Bundle bundle = msg.getData();
        if (bundle != null) {
            shareURL = bundle.getString("shareurlkey");
        }

        if (onShareSearchListener == null) {
            return;
        }

        switch (msg.what) {
            case 1100:
                onShareSearchListener.onPoiShareUrlSearched(shareURL, rCode);
                break;
            case 1103:
                onShareSearchListener.onBusRouteShareUrlSearched(shareURL, rCode);
                break;
            case 1104:
                onShareSearchListener.onDrivingRouteShareUrlSearched(shareURL, rCode);
                break;
            case 1105:
                onShareSearchListener.onWalkRouteShareUrlSearched(shareURL, rCode);
                break;
            case 1102:
                onShareSearchListener.onNaviShareUrlSearched(shareURL, rCode);
                break;
            case 1101:
                onShareSearchListener.onLocationShareUrlSearched(shareURL, rCode);
        }

    }

    /**
     * Separate entry point for truck routes, reached through arg1 17. `obj` must be an
     * OnTruckRouteSearchListener and only `what` 104 is handled, with the result and error code
     * taken from the Bundle.
     */
    public static void dispatchTruckRouteResult(Message message) {
        RouteSearch.OnTruckRouteSearchListener listener = (RouteSearch.OnTruckRouteSearchListener) message.obj;
        if (listener == null) {
            return;
        }
        if (message.what == 104) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                listener.onTruckRouteSearched((TruckRouteRestult) message.getData().getParcelable("result"), errorCode);
            }

        }

    }

    /**
     * Reached through arg1 18. Only `what` 105 is handled, and it forwards a DriveRoutePlanResult
     * and its error code from the Bundle to the route-plan listener.
     */
    public static void dispatchDriveRoutePlanResult(Message message) {
        RouteSearch.OnRoutePlanSearchListener listener = (RouteSearch.OnRoutePlanSearchListener) message.obj;
        if (listener == null) {
            return;
        }
        if (message.what == 105) {
            Bundle bundle = message.getData();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                DriveRoutePlanResult result = (DriveRoutePlanResult) message.getData().getParcelable("result");
                if (listener != null) {
                    listener.onDriveRoutePlanSearched(result, errorCode);
                }
            }

        }

    }

    // arg1 selects which kind of search callback the message carries
    @Override
    public final void handleMessage(Message message) {
        // Everything a dispatch method or a listener throws is caught here, including a
        // ClassCastException when `obj` does not match the expected type. Each throwable is passed
        // to ExceptionLogger so the looper keeps running. An arg1 with no case, such as 15, is
        // dropped silently. For example, arg1 6 with `what` 600 reaches onPoiSearched.
        try {
            switch (message.arg1) {
                case 1:
                    dispatchRouteResult(message);
                    break;
                case 2:
                    dispatchGeocodeResult(message);
                    break;
                case 3:
                    dispatchBusLineResult(message);
                    break;
                case 4:
                    dispatchDistrictResult(message);
                    break;
                case 5:
                    dispatchInputtipsResult(message);
                    break;
                case 6:
                    dispatchPoiResult(message);
                    break;
                case 7:
                    dispatchBusStationResult(message);
                    break;
                case 8:
                    dispatchNearbyCleared(message);
                    break;
                case 9:
                    dispatchNearbySearched(message);
                    break;
                case 10:
                    dispatchNearbyUploaded(message);
                    break;
                case 11:
                    dispatchShareResult(message);
                    break;
                case 12:
                    dispatchCloudResult(message);
                    break;
                case 13:
                    dispatchWeatherResult(message);
                    break;
                case 14:
                    dispatchRoutePoiResult(message);
                    break;
                case 16:
                    dispatchDistanceResult(message);
                    break;
                case 17:
                    dispatchTruckRouteResult(message);
                    break;
                case 18:
                    dispatchDriveRoutePlanResult(message);
                    break;
            }
        } catch (Throwable th) {
            ExceptionLogger.logException(th, "MessageHandler", "handleMessage");
        }

    }

    /**
     * Each holder pairs a result with the listener that should receive it, so that a single
     * `message.obj` carries both. The dispatch methods cast `obj` to the holder type they expect
     * for a given arg1 and `what`.
     */
    public static final class BusLineHolder {
        public BusLineResult result;
        public BusLineSearch.OnBusLineSearchListener listener;
    }

    public static final class BusStationHolder {
        public BusStationResult result;
        public BusStationSearch.OnBusStationSearchListener listener;
    }

    /**
     * Forward and reverse geocoding use separate holders but the same listener type. The dispatch
     * code tells them apart by `what` 200 versus 201.
     */
    public static final class GeocodeHolder {
        public GeocodeResult result;
        public GeocodeSearch.OnGeocodeSearchListener listener;
    }

    public static final class RegeocodeHolder {
        public RegeocodeResult result;
        public GeocodeSearch.OnGeocodeSearchListener listener;
    }

    /**
     * PoiResultHolder goes with `what` 600 and PoiItemHolder with 602. Both deliver to the same
     * OnPoiSearchListener through different callback methods.
     */
    public static final class PoiResultHolder {
        public PoiResult result;
        public PoiSearch.OnPoiSearchListener listener;
    }

    public static final class PoiItemHolder {
        public PoiItem result;
        public PoiSearch.OnPoiSearchListener listener;
    }


    /**
     * The live holder pairs with `what` 1301 and the forecast holder with 1302 in
     * dispatchWeatherResult.
     */
    public static final class WeatherLiveHolder {
        public LocalWeatherLiveResult result;
        public WeatherSearch.OnWeatherSearchListener listener;
    }

    public static final class WeatherForecastHolder {
        public LocalWeatherForecastResult result;
        public WeatherSearch.OnWeatherSearchListener listener;
    }

    public static final class RoutePoiHolder {
        public RoutePOISearchResult result;
        public RoutePOISearch.OnRoutePOISearchListener listener;
    }

    /**
     * CloudResultHolder goes with `what` 700 and CloudItemDetailHolder with 701.
     */
    public static final class CloudResultHolder {
        public CloudResult result;
        public CloudSearch.OnCloudSearchListener listener;
    }

    public static final class CloudItemDetailHolder {
        public CloudItemDetail result;
        public CloudSearch.OnCloudSearchListener listener;
    }

    /**
     * The only holder with a list of listeners. dispatchNearbySearched calls every entry with the
     * same result.
     */
    public static final class NearbyResultHolder {
        public List<NearbySearch.NearbyListener> listeners;
        public NearbySearchResult result;
    }
}
