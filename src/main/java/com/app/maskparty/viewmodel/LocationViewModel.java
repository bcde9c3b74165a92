/*
 * Holds location state shared across the whole process in static LiveData, reached through the
 * Companion. requestLocation starts a location request, and handleLocation matches the result
 * against the local city table. It posts the located city with the local city code, sets the
 * selected city to the "附近" entry with code "0" if nothing is selected yet, and posts the
 * coordinates. setDefaultLocation fills in that same entry with zero coordinates, and reset clears
 * all four values.
 */
package com.app.maskparty.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.app.maskparty.entity.City;
import com.app.maskparty.location.LocationClient;
import com.app.maskparty.prefs.SdkInitializer;

import java.util.List;

import timber.log.Timber;

public final class LocationViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    /**
     * These fields are static, so every screen and every instance sees the same values, and the
     * values outlive any single ViewModel.
     */
    private static final MutableLiveData<City> selectedCity = new MutableLiveData<>();
    private static final MutableLiveData<City> locationCity = new MutableLiveData<>();

    private static final MutableLiveData<Double> longitude = new MutableLiveData<>();
    private static final MutableLiveData<Double> latitude = new MutableLiveData<>();

    public static final class Companion {
        private Companion() {}

        public final MutableLiveData<City> getSELECTED_CITY() {
            return selectedCity;
        }

        public final MutableLiveData<City> getLOCATION_CITY() {
            return locationCity;
        }

        public final MutableLiveData<Double> getAMAP_LONGITUDE() {
            return longitude;
        }

        public final MutableLiveData<Double> getAMAP_LATITUDE() {
            return latitude;
        }

        public final void requestLocation(FragmentActivity activity) {
            // Each call starts a new request, and every emitted fix goes through handleLocation.
            new LocationClient(activity).location().subscribe(it ->
                handleLocation(it)
            );
        }

        private static void handleLocation(AMapLocation it) {
            Timber.d("amap=>>>>" + it);
            // The lookup matches the exact city name. With no match, the located city keeps its
            // previous value.
            List<City> list = SdkInitializer.getInstance().getCityDao().queryRaw(
                "where CITY_NAME=?",
                it.getCity()
            );
            City city = list.isEmpty() ? null : list.get(0);
            // The posted city takes its code from the local record and its name from the location
            // result.
            if (city != null) {
                //根据定位的当前城市与本地城市保持一致
                getLOCATION_CITYStatic().postValue(new City(city.getCityCode(), it.getCity(), ""));
            }
            // getValue does not yet reflect a value still pending from postValue.
            if (selectedCity.getValue() == null) {
                //首次打开进行初始化
                selectedCity.postValue(new City("0", "附近", ""));
            }
            // postValue is used so this handler may run off the main thread.
            longitude.postValue(it.getLongitude());
            latitude.postValue(it.getLatitude());
        }

        private static MutableLiveData<City> getLOCATION_CITYStatic() {
            return locationCity;
        }

        public final void setDefaultLocation() {
            getSELECTED_CITY().postValue(new City("0", "附近", ""));
            longitude.postValue(0.0);
            latitude.postValue(0.0);
        }

        /**
         * setValue must run on the main thread. It clears the values at once, so observers receive
         * null.
         */
        public final void reset() {
            getSELECTED_CITY().setValue(null);
            getLOCATION_CITY().setValue(null);
            getAMAP_LONGITUDE().setValue(null);
            getAMAP_LATITUDE().setValue(null);
        }
    }
}
