package com.app.maskparty;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.app.maskparty.entity.UserEntity;
import com.app.maskparty.prefs.PreferenceStore;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The backend stand-in the tests point the app at, and a wait for the app's background calls. */
public final class TestBackend {
  public static final String WECHAT_APP_ID = "wx5a1c0ffee0ddba11";
  private static BackendServer server;

  private TestBackend() {}

  public static synchronized BackendServer server() throws IOException {
    if (server == null) {
      server = new BackendServer(WECHAT_APP_ID, "1900000109", "test-key", "2021000000000001");
      System.setProperty("maskparty.api.url", server.url());
    }
    return server;
  }

  /** Signs the user in on the server and caches it in the app, as login would. */
  public static UserEntity signIn(String sessionKey, String userJson) throws IOException {
    server().signIn(sessionKey, userJson);
    PreferenceStore.Companion.getInstance().setSessionKey(sessionKey);
    UserEntity user = new Gson().fromJson(userJson, UserEntity.class);
    UserEntity.CREATOR.setInstance(user);
    return user;
  }

  /** Runs the main looper for a second, for calls whose answer changes nothing the test sees. */
  public static void settle() {
    long end = System.currentTimeMillis() + 1_000;
    await(() -> System.currentTimeMillis() > end);
  }

  /** Runs the main looper until the condition holds or 10 s pass. */
  public static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
