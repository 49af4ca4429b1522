// Stand-in for Firebase Performance app-start internals that app.parcel.ServiceTask (kind 24) calls; no served package has them under this name.
package app.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Watches a view for its first draw; state holds whether it was drawn and the callbacks waiting for it. */
public class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public static class State {
        public volatile boolean drawn;
        public final List<Runnable> callbacks = new ArrayList<>();
    }

    public final View view;
    public final State state;

    public FirstDrawListener(View view, State state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onDraw() {
        if (!state.drawn) {
            state.drawn = true;
            for (Runnable callback : new ArrayList<>(state.callbacks)) {
                callback.run();
            }
        }
    }
}
