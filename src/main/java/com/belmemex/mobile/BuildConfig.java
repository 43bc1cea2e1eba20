package com.belmemex.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.branelin.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "branelinProduction";
  public static final int VERSION_CODE = 7100391;
  public static final String VERSION_NAME = "7.1.38.132944";
  public static final String FLAVOR_track = "production";
  public static final String FLAVOR_brand = "branelin";
}
