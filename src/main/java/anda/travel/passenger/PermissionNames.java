/*
 * Groups manifest permission names as string constants, nested by the push library they belong to.
 */
package anda.travel.passenger;

/**
 * Fields from Manifest permissions.
 */
public final class PermissionNames {
  public static final class JPushPermissions {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.ynxf.fb.passenger.permission.JPUSH_MESSAGE";
  }
}
