package com.brimeria.pushnotifications;

/**
 * Marker for the classes that take part in push handling (SplashScreen implements it).
 */
public interface CommonConstants {
}
