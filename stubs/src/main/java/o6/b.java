// Stand-in for Google Play services internals that schema.MessageHandler (kind 21) holds; no served package has them under this name.
package o6;

/** The value kind 21 of MessageHandler is built with; the branch only checks it is set. */
public interface b {
}
