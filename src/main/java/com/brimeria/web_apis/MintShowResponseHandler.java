package com.brimeria.web_apis;

/**
 * Receives the answer of a MintShowRequestHandler call on the main thread: the body (or a failure
 * marker), the caller's own tag and the caller's own code.
 */
public interface MintShowResponseHandler {
    void response(String response, String tag, int code);
}
