// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader kinds) uses; no served package has them under this name.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** A metadata message. */
public interface k_2 {
}
