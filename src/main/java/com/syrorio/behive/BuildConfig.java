package com.syrorio.behive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syrorio.behive";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 45;
  public static final String VERSION_NAME = "3.3.5";
  public static final String ADMIN_DASHBOARD_URL = "https://admin.service.example/";
  public static final String APP_VERSIONING_URL = "https://appversion.service.example/";
  public static final String MQTT_URL = "tcp://paging.service.example";
  public static final boolean SAFETY_FEATURE_ENABLED = true;
  public static final String URL = "https://api.service.example/";
}
