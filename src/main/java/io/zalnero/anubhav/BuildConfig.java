package io.zalnero.anubhav;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "io.zalnero.anubhav";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.zalnero.com";
}
