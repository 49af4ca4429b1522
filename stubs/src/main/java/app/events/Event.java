// Stand-in for an outside library's event that app.parcel.ServiceTask (kind 19) hands to TaskHolder's listeners; no served package has it under this name.
package app.events;

/** An event of one kind. */
public class Event {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }
}
