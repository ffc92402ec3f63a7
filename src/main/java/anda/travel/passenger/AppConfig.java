package anda.travel.passenger;

/**
 * Fields from default config.
 */
public final class AppConfig {
  /**
   * Release build flags; code that checks DEBUG is skipped in this build.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ynxf.fb.passenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fb";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  /**
   * Server credentials; placeholders, as the code gives no values.
   */
  public static final String APP_ID = "app-id";
  public static final String KEY = "app-key";
}
