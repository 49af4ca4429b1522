// Stand-in for the Google HTTP client's transport (google-http-client), which is not served here.
// The Drive stand-in sends nothing, so it carries no state.
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
