// Stand-in for the Google Drive API client (com.google.apis:google-api-services-drive), which is not
// served here. It has only the members the app calls; Google Drive is a cloud service this build
// cannot reach, so every request's execute() fails with an IOException saying Drive is
// unavailable, which the app's callers already treat as a failed backup/restore.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.io.InputStream;

public class Drive {
    private final String applicationName;

    Drive(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Files files() {
        return new Files();
    }

    static IOException unavailable() {
        return new IOException("Google Drive is not available in this build");
    }

    public static final class Builder {
        private String applicationName;

        public Builder(NetHttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public Drive build() {
            return new Drive(applicationName);
        }
    }

    /** A request; execute() sends it. */
    public abstract static class DriveRequest<T> {
        public T execute() throws IOException {
            throw unavailable();
        }
    }

    public final class Files {
        public Create create(File content) {
            return new Create();
        }

        public Delete delete(String fileId) {
            return new Delete();
        }

        public Get get(String fileId) {
            return new Get();
        }

        public List list() {
            return new List();
        }

        public Update update(String fileId, File content, ByteArrayContent mediaContent) {
            return new Update();
        }

        public final class Create extends DriveRequest<File> {
        }

        public final class Delete extends DriveRequest<Void> {
        }

        public final class Get extends DriveRequest<File> {
            public InputStream executeMediaAsInputStream() throws IOException {
                throw unavailable();
            }
        }

        public final class List extends DriveRequest<FileList> {
            public List setSpaces(String spaces) {
                return this;
            }
        }

        public final class Update extends DriveRequest<File> {
        }
    }
}
