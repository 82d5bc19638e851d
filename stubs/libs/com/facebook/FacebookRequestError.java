/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

public class FacebookRequestError {
    private final String message;

    public FacebookRequestError(String message) { this.message = message; }

    public String getErrorMessage() { return message; }

    @Override
    public String toString() { return message; }
}
