/*
 * Exposes an element's type parameters as a raw ArrayList.
 */
package annotation;

import java.util.ArrayList;

public interface TypeParameterized extends Element {
   ArrayList getTypeParameters();
}
