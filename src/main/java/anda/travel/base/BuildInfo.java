/*
 * Compile-time constants describing this module's build: a release build with debugging off and a
 * fixed application id and version.
 */
package anda.travel.base;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "anda.travel.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
}
