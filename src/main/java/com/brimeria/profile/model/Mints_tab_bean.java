/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.brimeria.profile.model;

public class Mints_tab_bean {
}
