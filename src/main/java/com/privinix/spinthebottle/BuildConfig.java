package com.privinix.spinthebottle;

/**
 * The BuildConfig class provides a compile time constant field that
 * states if its a debug or a release build.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.privinix.spinthebottle";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rustore";
  public static final int VERSION_CODE = 30809;
  public static final String VERSION_NAME = "3.8.9";
  public static final String VERSION = "3.8.9";

  public static final boolean DEBUG = false;
}
