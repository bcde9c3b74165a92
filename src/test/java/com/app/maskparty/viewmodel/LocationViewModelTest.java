/*
 * Tests the companion of LocationViewModel, whose LiveData holders LOCATION_CITY, SELECTED_CITY,
 * AMAP_LATITUDE and AMAP_LONGITUDE are static, under Robolectric. One test grants the location
 * permissions, asks for a location and polls until a latitude appears. It then checks the 0,0 "附近"
 * result and that the preset location city is kept. Another test reads the shipped city table
 * through the CityDao from SdkInitializer. The last sets the default location and clears every
 * value with reset().
 */
package com.app.maskparty.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.app.maskparty.entity.City;
import com.app.maskparty.entity.CityDao;
import com.app.maskparty.prefs.SdkInitializer;
import com.app.maskparty.ui.UVerifyLoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationViewModelTest {
  /**
   * The Kotlin companion object; its getters expose the LiveData holders that the tests set and
   * read.
   */
  private final LocationViewModel.Companion location = LocationViewModel.Companion;

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void fixWithoutACityKeepsTheLocationCityAndSetsNearby() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    City located = new City("330100", "杭州市", "");
    // Preset so the test can show that a fix without a city leaves the location city as it is.
    location.getLOCATION_CITY().setValue(located);

    location.requestLocation(Robolectric.buildActivity(UVerifyLoginActivity.class).setup().get());
    // Polls for at most 60 rounds, each moving the main looper's clock one second and sleeping 50
    // ms so work on other threads can post back; it stops once a latitude is set.
    for (int second = 0; second < 60 && location.getAMAP_LATITUDE().getValue() == null; second++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(50);
    }
    assertEquals(Double.valueOf(0), location.getAMAP_LATITUDE().getValue());
    assertEquals(Double.valueOf(0), location.getAMAP_LONGITUDE().getValue());
    assertEquals(new City("0", "附近", ""), location.getSELECTED_CITY().getValue());
    assertEquals(located, location.getLOCATION_CITY().getValue());
  }

  @Test
  public void cityTableHoldsTheShippedCitiesByName() {
    CityDao cities = SdkInitializer.getInstance().getCityDao();
    // Looks a city up by name with a raw WHERE clause; an unknown name gives an empty list.
    assertEquals("330100", cities.queryRaw("where CITY_NAME=?", "杭州市").get(0).getCityCode());
    assertTrue(cities.queryRaw("where CITY_NAME=?", "火星市").isEmpty());
  }

  @Test
  public void defaultLocationThenReset() {
    location.setDefaultLocation();
    // Delivers anything setDefaultLocation posted to the main looper before the values are read.
    idle();
    assertEquals(new City("0", "附近", ""), location.getSELECTED_CITY().getValue());
    assertEquals(Double.valueOf(0), location.getAMAP_LONGITUDE().getValue());

    location.reset();
    // reset() is expected to clear the values at once, with no idling before these checks.
    assertNull(location.getSELECTED_CITY().getValue());
    assertNull(location.getAMAP_LATITUDE().getValue());
  }
}
