// Stand-in for AgentWeb's WebViewClient (the AgentWeb library is not served): the platform WebViewClient under the name
// the app's URL filter extends. Written from its callers.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
