// Stand-in for the Google HTTP client's Gson JSON factory (google-http-client-gson), which is not
// served here. The Drive stand-in parses nothing, so it carries no state.
package com.google.api.client.json.gson;

public class GsonFactory {
}
