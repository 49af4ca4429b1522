// Stand-in for watch SDK command internals that app.message.MessageHandler (kind 10) calls; no served package has them under this name.
package commands;

import java.util.ArrayList;
import java.util.List;

/** Runs commands; tracker records the commands it was told of. */
public class CommandDispatcher {
    /** The commands recorded, in order. */
    public static class Tracker {
        public final List<Command> recorded = new ArrayList<>();

        public void record(Command command) {
            recorded.add(command);
        }
    }

    public final Tracker tracker = new Tracker();

    public void execute(Command command) {
        command.run();
    }
}
