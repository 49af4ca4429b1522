/*
 * A SourceElement subtype, returned by DataSource2.getSettings, declaring no members.
 */
package app.collect;

import app.descriptor.SourceElement;

public interface SettingsSource extends SourceElement {
}
