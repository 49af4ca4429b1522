// Stand-in for freemarker's URL template source that DispatchCallback (kind 11) uses under this minified name; served freemarker has no such class.
package freemarker.cache;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** A template found at a URL: a the URL, b its open connection, c its open stream. */
public class d0_2 {
    public final URL a;
    public URLConnection b;
    public InputStream c;

    public d0_2(URL url) {
        this.a = url;
    }
}
