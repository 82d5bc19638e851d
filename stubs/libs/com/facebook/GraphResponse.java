/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject json;
    private final FacebookRequestError error;

    GraphResponse(JSONObject json, FacebookRequestError error) {
        this.json = json;
        this.error = error;
    }

    public JSONObject getJSONObject() { return json; }

    public FacebookRequestError getError() { return error; }

    @Override
    public String toString() { return "{GraphResponse: " + (error != null ? error : json) + "}"; }
}
