/*
 * Fixes an integer id for each binding variable name; DataBinderMapperImpl maps these same ids
 * back to the same names.
 */
package com.brimeria;

public class BR {
  public static final int _all = 0;

  public static final int accessItem = 1;

  public static final int blockedUserItem = 2;

  public static final int isMember = 3;

  public static final int membersShow = 4;

  public static final int requestShowFeed = 5;

  public static final int showReport = 6;
}
