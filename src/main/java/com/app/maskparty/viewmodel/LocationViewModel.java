package com.app.maskparty.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import com.amap.api.location.AMapLocation;
import com.app.maskparty.entity.City;
import com.app.maskparty.location.LocationClient;
import com.app.maskparty.prefs.SdkInitializer;

import java.util.List;

/**
 * All state is static, so every instance and caller sees the same holders until reset is called.
 */
public final class LocationViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    private static final r<City> selectedCity = new r<>();
    private static final r<City> locationCity = new r<>();

    private static final r<Double> longitude = new r<>();
    private static final r<Double> latitude = new r<>();

    public static final class Companion {
        private Companion() {}

        public final r<City> getSELECTED_CITY() {
            return selectedCity;
        }

        public final r<City> getLOCATION_CITY() {
            return locationCity;
        }

        public final r<Double> getAMAP_LONGITUDE() {
            return longitude;
        }

        public final r<Double> getAMAP_LATITUDE() {
            return latitude;
        }

        public final void requestLocation(FragmentActivity activity) {
            new LocationClient(activity).location().subscribe(it ->
                handleLocation(it)
            );
        }

        private static void handleLocation(AMapLocation it) {
            o.a.a_2.a.a("amap=>>>>" + it);
            // The city is matched by exact name against the local table, and only the first row is
            // used.
            List<City> list = SdkInitializer.getInstance().getCityDao().queryRaw(
                "where CITY_NAME=?",
                it.getCity()
            );
            City city = list.isEmpty() ? null : list.get(0);
            // With no local match, LOCATION_CITY keeps its previous value. The new entry takes the
            // local code but the city name from the fix.
            if (city != null) {
                //根据定位的当前城市与本地城市保持一致
                getLOCATION_CITYStatic().l(new City(city.getCityCode(), it.getCity(), ""));
            }
            // This is the same "0"/"附近" default that setDefaultLocation uses; keep the two in
            // step.
            if (selectedCity.e() == null) {
                //首次打开进行初始化
                selectedCity.l(new City("0", "附近", ""));
            }
            // Coordinates are updated on every fix, even when the city lookup finds nothing.
            longitude.l(it.getLongitude());
            latitude.l(it.getLatitude());
        }

        private static r<City> getLOCATION_CITYStatic() {
            return locationCity;
        }

        public final void setDefaultLocation() {
            getSELECTED_CITY().l(new City("0", "附近", ""));
            Double zero = 0.0;
            longitude.l(zero);
            latitude.l(zero);
        }

        public final void reset() {
            getSELECTED_CITY().n(null);
            getLOCATION_CITY().n(null);
            getAMAP_LONGITUDE().n(null);
            getAMAP_LATITUDE().n(null);
        }
    }
}
