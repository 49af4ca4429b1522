/*
 * Declares no methods; its whole contract comes from LocationTarget.
 */
package app.today;

import app.mvp.LocationTarget;

public interface SportView extends LocationTarget {
}
