package com.eldaza.futang.assistant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eldaza.futang.assistant";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22021800;
  public static final String VERSION_NAME = "1.0.2";
  // Field from build type: release
  public static final String BASE_API = "https://api.clinic.example";
}
