// Stand-in for the Google Drive API client's scope names (com.google.apis:google-api-services-drive),
// which is not served here. Only the scope the app asks for.
package com.google.api.services.drive;

public final class DriveScopes {
    /** Access to the files the app itself created or opened. */
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";

    private DriveScopes() {
    }
}
