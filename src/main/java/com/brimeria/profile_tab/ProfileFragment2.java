/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.brimeria.profile_tab;

public class ProfileFragment2 {}
