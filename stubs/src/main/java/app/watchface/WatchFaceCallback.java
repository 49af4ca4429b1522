// Stand-in for a Fundo watch SDK callback that app.parcel.ServiceTask (kinds 26, 27) answers; no served package has it under this name.
package app.watchface;

/** Told the outcome of a watch-face step. */
public interface WatchFaceCallback {
    void onSuccess(String result);

    void onFailure(Exception error);
}
