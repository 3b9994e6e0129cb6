package com.lorbeza.jw2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorbeza.jw2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.14.70";
  public static final int VERSION_CODE = 62941;
}
