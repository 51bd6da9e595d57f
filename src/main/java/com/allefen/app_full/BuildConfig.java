package com.allefen.app_full;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allefen_live_app_android.evedeport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "evedeport";
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "1.19.22";
  public static final String BASE_API = "https://public-api.racetiming.example/api/";
  public static final String BASE_SOCKET = "http://socket.eventsports.example:4321/";
  public static final String BASE_SPORTMANIACS = "https://api-aws.eventsports.example/api/";
  public static final String BASE_STORAGE_API = "https://api.racetiming.example/";
  public static final String BASE_VIRTUAL_API = "https://api.racetiming.example/api/";
  public static final String COPERNICO_USER_LOGIN = "";
  public static final String COPERNICO_USER_PASSWORD = "";
  public static final String DEFAULT_RACE = "";
  public static final String RACES_GROUP = "evedeporte-live-go";
  public static final String BASE_APP_PROFILE = "https://profileapps.racetiming.example/";
  public static final Boolean API_MULTIEVENT = false;
}
