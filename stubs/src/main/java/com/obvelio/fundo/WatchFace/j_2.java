// Stand-in for Fundo watch SDK internals that app.parcel.ServiceTask (kinds 26, 27) reads: a watch-face request holding its callback in f; no served package has them under this name.
package com.obvelio.fundo.WatchFace;

public class j_2 {
    public Object f;

    public j_2(Object callback) {
        this.f = callback;
    }
}
