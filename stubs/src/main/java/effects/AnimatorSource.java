// Stand-in for an animation-library interface that app.support.KeyStoreManager implements; no served package has it under this name.
package effects;

import android.animation.Animator;
import android.view.View;

/** Makes the animators for a view. */
public interface AnimatorSource {
    Animator[] createAnimators(View target);
}
