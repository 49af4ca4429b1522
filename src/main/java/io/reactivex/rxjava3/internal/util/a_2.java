package io.reactivex.rxjava3.internal.util;

import jv.q_2;

/**
 * Marker sub-type of {@link q_2}.
 */
public interface a_2 extends q_2 {

}
