// Stand-in for watch SDK command internals that app.message.MessageHandler (kind 10) calls; no served package has them under this name.
package commands;

/** One command to the watch. */
public interface Command {
    void run();
}
