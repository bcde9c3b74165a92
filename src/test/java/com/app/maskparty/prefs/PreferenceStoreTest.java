/*
 * Covers the app's stored data. It checks the preference store's defaults and that logout clears
 * only the user's keys. It checks that EstimateEntity survives a Parcel and lists its scores. It
 * also checks that every layout the data-binding mapper knows inflates to its generated binding
 * class.
 */
package com.app.maskparty.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maskparty.DataBinderMapperImpl;
import com.app.maskparty.R;
import com.app.maskparty.entity.EstimateEntity;
import com.app.maskparty.entity.EstimateItemEntity;
import com.app.maskparty.entity.UserEntity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void cachedUserIsStoredAndLogoutClearsOnlyUserData() {
    PreferenceStore store = PreferenceStore.Companion.getInstance();
    // Opens the SharedPreferences file named mask that the store writes to, so keys can be checked
    // directly.
    SharedPreferences prefs = app.getSharedPreferences("mask", Context.MODE_PRIVATE);
    assertTrue(store.getShowMoment());
    assertTrue(store.isAppInReview());
    store.setUuid("device-1");
    store.setShowMoment(false);
    store.setSessionKey("key-1");
    // Written directly so the test can show that logout keeps it.
    prefs.edit().putBoolean("is_invisible", true).commit();
    UserEntity user = new UserEntity();
    user.setId("u3");
    user.setUsername("amy");
    // A null city is expected to read back as an empty string from the store.
    user.setCity(null);
    user.setVip_level(2);
    user.set_protect(true);

    // The store's username, city, VIP level and protect getters are expected to reflect the user
    // set as the instance.
    UserEntity.CREATOR.setInstance(user);
    assertSame(user, UserEntity.CREATOR.getInstance());
    assertEquals("amy", store.getUsername());
    assertEquals("", store.getCity());
    assertEquals(2, store.getVipLevel());
    assertTrue(store.isProtect());

    UserEntity.CREATOR.logout();
    // Every key in userDataKeys must be gone, while the uuid, the moment flag and is_invisible
    // survive.
    for (String key : store.userDataKeys()) {
      assertFalse(key, prefs.contains(key));
    }
    // After logout the instance is an empty user with an empty id, not null.
    assertEquals("", UserEntity.CREATOR.getInstance().getId());
    assertEquals("device-1", store.getUuid());
    assertFalse(store.getShowMoment());
    assertTrue(store.isInvisible());
  }

  @Test
  public void estimateSurvivesAParcelWithoutItsUserAndListsItsScores() {
    // The trailing JsonObject is not carried through the parcel, so the read-back entity equals
    // one built with null there.
    EstimateEntity estimate = new EstimateEntity(4.5f, 3.5f, 2.5f, 1.5f, 12, "2022-03-01", new JsonObject());
    Parcel parcel = Parcel.obtain();
    estimate.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);

    EstimateEntity back = EstimateEntity.CREATOR.createFromParcel(parcel);
    assertEquals(new EstimateEntity(4.5f, 3.5f, 2.5f, 1.5f, 12, "2022-03-01", null), back);
    // parseScore lists the first, second, fourth and third constructor scores in that order, here
    // 4.5, 3.5, 1.5 and 2.5.
    assertEquals(List.of(new EstimateItemEntity("身材", 4.5f), new EstimateItemEntity("颜值", 3.5f),
        new EstimateItemEntity("耐心", 1.5f), new EstimateItemEntity("有趣", 2.5f)), back.parseScore());
  }

  @Test
  public void everyMappedLayoutInflatesToItsBinding() throws Exception {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    LayoutInflater inflater = LayoutInflater.from(app);
    int mapped = 0;
    // A layout counts as mapped only when the mapper returns that same id for the tag
    // layout/<name>_0.
    for (Field field : R.layout.class.getFields()) {
      String name = field.getName();
      int id = field.getInt(null);
      if (mapper.getLayoutId("layout/" + name + "_0") != id) {
        continue;
      }
      mapped++;
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(app), false);
      StringBuilder expected = new StringBuilder();
      // The expected class is the snake_case layout name in CamelCase plus Binding, so
      // activity_setting becomes ActivitySetting. The two layouts named below get BindingImpl
      // instead.
      for (String word : name.split("_")) {
        expected.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
      }
      String suffix = name.equals("activity_setting") || name.equals("activity_sex_select") ? "BindingImpl" : "Binding";
      assertEquals(expected + suffix, binding.getClass().getSimpleName());
    }
    // Pins the number of mapped layouts, so a mapping that is added or dropped fails here.
    assertEquals(64, mapped);

    View city = new View(app);
    city.setTag("layout/activity_city_0");
    try {
      // A view tagged for another layout is rejected, and the offending tag appears in the
      // message.
      mapper.getDataBinder(null, city, R.layout.activity_setting);
      throw new AssertionError("a view with another layout's tag was bound");
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("layout/activity_city_0"));
    }
    assertEquals(R.layout.activity_city, mapper.getLayoutId("layout/activity_city_0"));
    // Tags with an unknown suffix and a null tag both map to 0.
    assertEquals(0, mapper.getLayoutId("layout/activity_city_1"));
    assertEquals(0, mapper.getLayoutId(null));
  }
}
