// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

/** The upload job service's owner: jobHandler finishes the jobs. */
public class FirmwareUpdateManager {
    public Object jobHandler;

    public FirmwareUpdateManager(Object jobHandler) {
        this.jobHandler = jobHandler;
    }
}
