/*
 * Declares no members beyond those it inherits from LocationTarget.
 */
package app.mvp.contract;

import app.mvp.LocationTarget;

public interface PresenterView extends LocationTarget {
}
