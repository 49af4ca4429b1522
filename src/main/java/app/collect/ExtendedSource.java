/*
 * Joins Descriptor and DataSource2 into one type, adding no members.
 */
package app.collect;

import app.descriptor.Descriptor;

public interface ExtendedSource extends Descriptor, DataSource2 {
}
