// Stand-in for the Google Drive API client (com.google.apis:google-api-services-drive), which is not
// served here. It has only the members the app calls. Google Drive is a cloud service this build
// cannot reach, so the files are kept on this machine instead: one folder per signed-in account under
// ROOT, one folder per file (named by its id) holding the file under its name.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

public class Drive {
    /** The folder that stands for Drive: the system's temporary folder's "google-drive". */
    public static final java.io.File ROOT = new java.io.File(System.getProperty("java.io.tmpdir"), "google-drive");

    private final String applicationName;
    private final java.io.File folder;

    Drive(String applicationName, java.io.File folder) {
        this.applicationName = applicationName;
        this.folder = folder;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Files files() {
        return new Files();
    }

    public static final class Builder {
        private final GoogleAccountCredential credential;
        private String applicationName;

        /**
         * The transport and JSON factory are ignored in this stub, unlike the real builder, which
         * sends requests through them; only the credential's selected account is used, and its
         * name picks the folder.
         */
        public Builder(NetHttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
            this.credential = credential;
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public Drive build() {
            return new Drive(applicationName, new java.io.File(ROOT, credential.getSelectedAccount().name));
        }
    }

    /** A request; execute() runs it against the account's folder. */
    public abstract static class DriveRequest<T> {
        public abstract T execute() throws IOException;
    }

    public final class Files {
        /** The stored file with this id: the one file in its folder. */
        private java.io.File stored(String fileId) throws IOException {
            java.io.File[] inFolder = new java.io.File(folder, fileId).listFiles();
            if (inFolder == null || inFolder.length != 1) throw new IOException("File not found: " + fileId);
            return inFolder[0];
        }

        private File metadata(java.io.File stored) {
            return new File().setId(stored.getParentFile().getName()).setName(stored.getName());
        }

        public Create create(File content) {
            return new Create(content);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public List list() {
            return new List();
        }

        public Update update(String fileId, File content, ByteArrayContent mediaContent) {
            return new Update(fileId, content, mediaContent);
        }

        public final class Create extends DriveRequest<File> {
            private final File content;

            Create(File content) {
                this.content = content;
            }

            @Override
            public File execute() throws IOException {
                java.io.File created = new java.io.File(new java.io.File(folder, UUID.randomUUID().toString()), content.getName());
                created.getParentFile().mkdirs();
                java.nio.file.Files.write(created.toPath(), new byte[0]);
                return metadata(created).setMimeType(content.getMimeType()).setParents(content.getParents());
            }
        }

        public final class Delete extends DriveRequest<Void> {
            private final String fileId;

            Delete(String fileId) {
                this.fileId = fileId;
            }

            @Override
            public Void execute() throws IOException {
                java.io.File stored = stored(fileId);
                java.nio.file.Files.delete(stored.toPath());
                java.nio.file.Files.delete(stored.getParentFile().toPath());
                return null;
            }
        }

        public final class Get extends DriveRequest<File> {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            @Override
            public File execute() throws IOException {
                return metadata(stored(fileId));
            }

            public InputStream executeMediaAsInputStream() throws IOException {
                return new FileInputStream(stored(fileId));
            }
        }

        public final class List extends DriveRequest<FileList> {
            /**
             * The spaces argument is ignored in this stub, unlike the Drive API, where it limits
             * the listing to the named spaces; every file folder under the account's folder is
             * listed.
             */
            public List setSpaces(String spaces) {
                return this;
            }

            @Override
            public FileList execute() throws IOException {
                java.util.List<File> found = new ArrayList<>();
                java.io.File[] ids = folder.listFiles();
                if (ids != null) {
                    for (java.io.File id : ids) found.add(metadata(stored(id.getName())));
                }
                return new FileList().setFiles(found);
            }
        }

        public final class Update extends DriveRequest<File> {
            private final String fileId;
            private final File content;
            private final ByteArrayContent mediaContent;

            Update(String fileId, File content, ByteArrayContent mediaContent) {
                this.fileId = fileId;
                this.content = content;
                this.mediaContent = mediaContent;
            }

            @Override
            public File execute() throws IOException {
                java.io.File stored = stored(fileId);
                java.io.File renamed = new java.io.File(stored.getParentFile(), content.getName() != null ? content.getName() : stored.getName());
                java.nio.file.Files.delete(stored.toPath());
                java.nio.file.Files.write(renamed.toPath(), mediaContent.getData());
                return metadata(renamed);
            }
        }
    }
}
