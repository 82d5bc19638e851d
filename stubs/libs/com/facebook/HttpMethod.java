/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

public enum HttpMethod { GET, POST, DELETE }
