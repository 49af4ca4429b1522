// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

/** The current measurement id; changeCount counts the changes onIdChanged was told of. */
public class IdentityStore {
    public String currentId;
    public int changeCount;

    public void onIdChanged() {
        changeCount++;
    }
}
