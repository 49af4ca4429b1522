// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** The measurement logger: error (f), info (l), debug (m) and verbose (n) levels. */
public class FaLogger {
    public final FaLevel f = new FaLevel(android.util.Log.ERROR);
    public final FaLevel l = new FaLevel(android.util.Log.INFO);
    public final FaLevel m = new FaLevel(android.util.Log.DEBUG);
    public final FaLevel n = new FaLevel(android.util.Log.VERBOSE);
}
