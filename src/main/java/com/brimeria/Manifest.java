package com.brimeria;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * String constants for the permission names declared for this package.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.brimeria.permission.C2D_MESSAGE";

    public static final String MAPS_RECEIVE="com.brimeria.permission.MAPS_RECEIVE";
  }
}
