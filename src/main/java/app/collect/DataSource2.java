/*
 * Declares a source that is both Member and Element, exposing its configuration, settings source
 * and two further collaborators.
 */
package app.collect;

import app.config.Config;
import app.descriptor.Element;
import app.descriptor.Member;

public interface DataSource2 extends Member, Element {
    Config getConfig();

    SettingsSource getSettings();

    kotlin.reflect.jvm.internal.impl.protobuf.t_2 getSerializer();

    io.reactivex.internal.operators.completable.f getSubscriber();
}
