/*
 * Tests SearchCallbackHandler, which takes Messages and calls the matching search listener method.
 * arg1 picks the search kind and what tells callbacks within a kind apart or carries the code; obj
 * carries the listener itself, a holder with a result and a listener, or a list of nearby
 * listeners, and some kinds read result, code or URL from the message's Bundle or arg2. One
 * dynamic proxy implements every listener interface and records each call as its method name plus
 * arguments, while send records the call the test expects in the same order, so each test compares
 * the two lists. The first test posts every kind from a background thread to the shared instance
 * and checks delivery on the main looper; the others call handleMessage directly to check withheld
 * results and error handling.
 */
package search.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchCallbackHandlerTest {
    /**
     * Each entry is [method name, arguments...], in call order, matched against expected.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Set if any listener call ran on a looper other than the main one; the |= keeps it true once
     * set.
     */
    private boolean offMainThread;

    /** One listener of every search kind; records each call as [method, arguments...]. */
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
            RouteSearch.OnRouteSearchListener.class, RouteSearch.OnTruckRouteSearchListener.class,
            RouteSearch.OnRoutePlanSearchListener.class, GeocodeSearch.OnGeocodeSearchListener.class,
            BusLineSearch.OnBusLineSearchListener.class, BusStationSearch.OnBusStationSearchListener.class,
            DistrictSearch.OnDistrictSearchListener.class, Inputtips.InputtipsListener.class,
            PoiSearch.OnPoiSearchListener.class, NearbySearch.NearbyListener.class,
            ShareSearch.OnShareSearchListener.class, CloudSearch.OnCloudSearchListener.class,
            WeatherSearch.OnWeatherSearchListener.class, RoutePOISearch.OnRoutePOISearchListener.class,
            DistanceSearch.OnDistanceSearchListener.class}, (proxy, method, args) -> {
        // A thread with no looper has myLooper() null, which also counts as off the main thread.
        offMainThread |= Looper.myLooper() != Looper.getMainLooper();
        List<Object> call = new ArrayList<>(Collections.singletonList(method.getName()));
        call.addAll(Arrays.asList(args));
        calls.add(call);
        // Every listener method returns void, so null is a valid result.
        return null;
    });
    private final List<Message> sent = new ArrayList<>();
    private final List<List<Object>> expected = new ArrayList<>();

    /**
     * Builds the message and records its expected call at the same index; the message is returned
     * so the caller can still set arg2 or Bundle data.
     */
    private Message send(int arg1, int what, Object obj, String method, Object... args) {
        Message message = Message.obtain();
        message.arg1 = arg1;
        message.what = what;
        message.obj = obj;
        sent.add(message);
        List<Object> call = new ArrayList<>(Collections.singletonList(method));
        call.addAll(Arrays.asList(args));
        expected.add(call);
        return message;
    }

    /**
     * The result and code are stored under "result" and "errorCode" and also recorded as the two
     * expected arguments.
     */
    private void sendInBundle(int arg1, int what, Object obj, String method, Parcelable result, int code) {
        Bundle bundle = send(arg1, what, obj, method, result, code).getData();
        bundle.putParcelable("result", result);
        bundle.putInt("errorCode", code);
    }

    @Test
    public void everyResultKindReachesItsListenerOnTheMainThread() throws Exception {
        // Four route kinds share arg1 1, with what 100 to 103 choosing the bus, drive, walk or
        // ride callback; the code travels in the Bundle.
        sendInBundle(1, 100, listener, "onBusRouteSearched", new BusRouteResult(), 1000);
        sendInBundle(1, 101, listener, "onDriveRouteSearched", new DriveRouteResult(), 1001);
        sendInBundle(1, 102, listener, "onWalkRouteSearched", new WalkRouteResult(), 1002);
        sendInBundle(1, 103, listener, "onRideRouteSearched", new RideRouteResult(), 1003);
        sendInBundle(17, 104, listener, "onTruckRouteSearched", new TruckRouteRestult(), 1004);
        sendInBundle(18, 105, listener, "onDriveRoutePlanSearched", new DriveRoutePlanResult(), 1005);
        sendInBundle(16, 400, listener, "onDistanceSearched", new DistanceResult(), 1006);

        SearchCallbackHandler.GeocodeHolder geocode = new SearchCallbackHandler.GeocodeHolder();
        geocode.result = new GeocodeResult(null, null);
        geocode.listener = (GeocodeSearch.OnGeocodeSearchListener) listener;
        // Geocoding carries its code in arg2 and picks geocode or reverse geocode by what, 200 or
        // 201.
        send(2, 200, geocode, "onGeocodeSearched", geocode.result, 1007).arg2 = 1007;
        SearchCallbackHandler.RegeocodeHolder regeocode = new SearchCallbackHandler.RegeocodeHolder();
        regeocode.result = new RegeocodeResult(null, null);
        regeocode.listener = geocode.listener;
        send(2, 201, regeocode, "onRegeocodeSearched", regeocode.result, 1008).arg2 = 1008;

        SearchCallbackHandler.BusLineHolder busLine = new SearchCallbackHandler.BusLineHolder();
        busLine.result = BusLineResult.createPagedResult(
                new BusLineQuery("1", BusLineQuery.SearchType.BY_LINE_ID, "010"), 0, null, null, null);
        busLine.listener = (BusLineSearch.OnBusLineSearchListener) listener;
        // Bus line and bus station results come in holders, and the code reported is the value of
        // what.
        send(3, 1000, busLine, "onBusLineSearched", busLine.result, 1000);
        SearchCallbackHandler.BusStationHolder busStation = new SearchCallbackHandler.BusStationHolder();
        busStation.result = BusStationResult.createPagedResult(new BusStationQuery("stop", "010"), 0, null, null, null);
        busStation.listener = (BusStationSearch.OnBusStationSearchListener) listener;
        send(7, 1000, busStation, "onBusStationSearched", busStation.result, 1000);

        DistrictResult district = new DistrictResult();
        // District results have no code: only the result goes in the Bundle, and the expected call
        // has that single argument.
        send(4, 0, listener, "onDistrictSearched", district).getData().putParcelable("result", district);
        ArrayList<Tip> tips = new ArrayList<>(Collections.singletonList(new Tip()));
        // Input tips take the list from the Bundle and the code from what.
        send(5, 1000, listener, "onGetInputtips", tips, 1000).getData().putParcelableArrayList("result", tips);

        SearchCallbackHandler.PoiResultHolder poiPage = new SearchCallbackHandler.PoiResultHolder();
        poiPage.result = PoiResult.createPagedResult(new PoiSearch.Query("cafe", ""), null, null, null, 20, 0, null);
        poiPage.listener = (PoiSearch.OnPoiSearchListener) listener;
        // POI results carry the code in the Bundle, with what 600 for a results page and 602 for a
        // single item.
        send(6, 600, poiPage, "onPoiSearched", poiPage.result, 1009).getData().putInt("errorCode", 1009);
        SearchCallbackHandler.PoiItemHolder poiItem = new SearchCallbackHandler.PoiItemHolder();
        poiItem.result = new PoiItem("id", null, "title", "snippet");
        poiItem.listener = poiPage.listener;
        send(6, 602, poiItem, "onPoiItemSearched", poiItem.result, 1010).getData().putInt("errorCode", 1010);

        List<NearbySearch.NearbyListener> nearby = Collections.singletonList((NearbySearch.NearbyListener) listener);
        // Kinds 8 and 10 pass a plain list of listeners and report only the code; kind 9 wraps the
        // result and the listeners in a holder.
        send(8, 1000, nearby, "onUserInfoCleared", 1000);
        SearchCallbackHandler.NearbyResultHolder nearbyResult = new SearchCallbackHandler.NearbyResultHolder();
        nearbyResult.result = new NearbySearchResult();
        nearbyResult.listeners = nearby;
        send(9, 1000, nearbyResult, "onNearbyInfoSearched", nearbyResult.result, 1000);
        send(10, 1000, nearby, "onNearbyInfoUploaded", 1000);

        // Six share callbacks selected by what 1100 to 1105, with the URL in the Bundle under
        // "shareurlkey" and the code in arg2; for example i = 2 sends what 1102 and expects
        // onNaviShareUrlSearched("url2", 1013).
        String[] shares = {"onPoiShareUrlSearched", "onLocationShareUrlSearched", "onNaviShareUrlSearched",
                "onBusRouteShareUrlSearched", "onDrivingRouteShareUrlSearched", "onWalkRouteShareUrlSearched"};
        for (int i = 0; i < shares.length; i++) {
            Message share = send(11, 1100 + i, listener, shares[i], "url" + i, 1011 + i);
            share.arg2 = 1011 + i;
            share.getData().putString("shareurlkey", "url" + i);
        }

        SearchCallbackHandler.CloudResultHolder cloud = new SearchCallbackHandler.CloudResultHolder();
        cloud.result = CloudResult.createPagedResult(null, 0, null, 20, null);
        cloud.listener = (CloudSearch.OnCloudSearchListener) listener;
        // Cloud results carry the code in arg2, with what 700 for a page and 701 for an item
        // detail.
        send(12, 700, cloud, "onCloudSearched", cloud.result, 1020).arg2 = 1020;
        SearchCallbackHandler.CloudItemDetailHolder cloudItem = new SearchCallbackHandler.CloudItemDetailHolder();
        cloudItem.result = new CloudItemDetail("id", null, "title", "snippet");
        cloudItem.listener = cloud.listener;
        send(12, 701, cloudItem, "onCloudItemDetailSearched", cloudItem.result, 1021).arg2 = 1021;

        SearchCallbackHandler.WeatherLiveHolder live = new SearchCallbackHandler.WeatherLiveHolder();
        live.result = LocalWeatherLiveResult.createPagedResult(null, null);
        live.listener = (WeatherSearch.OnWeatherSearchListener) listener;
        // Weather results carry the code in the Bundle, with what 1301 for live weather and 1302
        // for forecasts.
        send(13, 1301, live, "onWeatherLiveSearched", live.result, 1022).getData().putInt("errorCode", 1022);
        SearchCallbackHandler.WeatherForecastHolder forecast = new SearchCallbackHandler.WeatherForecastHolder();
        forecast.result = LocalWeatherForecastResult.createPagedResult(null, null);
        forecast.listener = live.listener;
        send(13, 1302, forecast, "onWeatherForecastSearched", forecast.result, 1023).getData().putInt("errorCode", 1023);

        SearchCallbackHandler.RoutePoiHolder routePoi = new SearchCallbackHandler.RoutePoiHolder();
        routePoi.result = new RoutePOISearchResult(null, null);
        routePoi.listener = (RoutePOISearch.OnRoutePOISearchListener) listener;
        send(14, 0, routePoi, "onRoutePoiSearched", routePoi.result, 1024).getData().putInt("errorCode", 1024);

        // Messages are sent from a worker thread, as a search would send them; join() ensures all
        // are queued before the main looper is idled to run them.
        Thread searchThread = new Thread(() -> {
            SearchCallbackHandler handler = SearchCallbackHandler.getInstance();
            for (Message message : sent) {
                handler.sendMessage(message);
            }
        });
        searchThread.start();
        searchThread.join();
        ShadowLooper.idleMainLooper();

        // Lists compare element by element, so every callback must arrive exactly once, in sending
        // order, with the same result objects and codes.
        assertEquals(expected, calls);
        // Every listener call ran on the main looper even though the messages were sent from
        // another thread.
        assertFalse(offMainThread);
    }

    @Test
    public void resultIsWithheldUnlessTheCodeIsSuccess() {
        // A handler on the main looper whose handleMessage is called directly, so dispatch runs
        // synchronously here.
        SearchCallbackHandler handler = new SearchCallbackHandler(Looper.getMainLooper());
        SearchCallbackHandler.BusLineHolder busLine = new SearchCallbackHandler.BusLineHolder();
        busLine.result = BusLineResult.createPagedResult(
                new BusLineQuery("1", BusLineQuery.SearchType.BY_LINE_ID, "010"), 0, null, null, null);
        busLine.listener = (BusLineSearch.OnBusLineSearchListener) listener;
        // With what 1806 the bus line listener gets null in place of the holder's result, along
        // with the code.
        handler.handleMessage(send(3, 1806, busLine, "onBusLineSearched", null, 1806));
        SearchCallbackHandler.NearbyResultHolder nearby = new SearchCallbackHandler.NearbyResultHolder();
        nearby.result = new NearbySearchResult();
        nearby.listeners = Arrays.asList((NearbySearch.NearbyListener) listener, (NearbySearch.NearbyListener) listener);
        // Both listeners in the holder get (null, 1806).
        handler.handleMessage(send(9, 1806, nearby, "onNearbyInfoSearched", null, 1806));
        // Index 1 is the nearby call, since index 0 is the bus line call, so its expected entry is
        // recorded a second time.
        expected.add(expected.get(1)); // both nearby listeners are told
        Message tips = send(5, 1806, listener, "onGetInputtips", null, 1806);
        // A tips list is put in the Bundle, yet the expected call still has null because the code
        // is 1806.
        tips.getData().putParcelableArrayList("result", new ArrayList<>(Collections.singletonList(new Tip())));
        handler.handleMessage(tips);

        assertEquals(expected, calls);
    }

    @Test
    public void unknownKindIsDroppedAndAFailingListenerIsLogged() {
        SearchCallbackHandler handler = new SearchCallbackHandler(Looper.getMainLooper());
        Message unknown = Message.obtain();
        // arg1 15 is a kind the handler does not dispatch, so no listener is called.
        unknown.arg1 = 15;
        unknown.obj = listener;
        handler.handleMessage(unknown);
        // A POI item holder without a listener throws inside the dispatcher; the handler logs it.
        Message noListener = Message.obtain();
        noListener.arg1 = 6;
        noListener.what = 602;
        noListener.obj = new SearchCallbackHandler.PoiItemHolder();
        handler.handleMessage(noListener);

        assertEquals(Collections.emptyList(), calls);
        // Exactly one log entry, from the holder without a listener, so the unknown kind logged
        // nothing under this tag.
        assertEquals(1, ShadowLog.getLogsForTag("ExceptionLogger").size());
    }
}
