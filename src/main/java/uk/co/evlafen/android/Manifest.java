/*
 * Holds a custom permission name as a string constant.
 */
package uk.co.evlafen.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "uk.co.evlafen.android.permission.C2D_MESSAGE";
  }
}
