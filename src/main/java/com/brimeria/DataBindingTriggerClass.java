/*
 * Declares an empty public class; it has no members of its own.
 */
package com.brimeria;

public class DataBindingTriggerClass {
}
