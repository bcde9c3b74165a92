package com.app.maskparty;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.app.maskparty";
}
