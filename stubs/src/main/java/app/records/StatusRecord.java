// Stand-in for an outside library's record-batch delivery internals that app.parcel.ServiceTask (kinds 20 to 23) calls; no served package has them under this name.
package app.records;

/** One delivered record; its content is held as given. */
public class StatusRecord {
    public Object value;
}
