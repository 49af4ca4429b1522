/*
 * A Callable that replaces the name and content of an existing Drive file. It builds metadata
 * holding only the name and wraps the bytes as ByteArrayContent with the repository's MIME type.
 * It then runs files().update for the stored file id synchronously.
 */
package com.dradanor.orunningplus.function.googleDrive;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DriveUploadTask implements Callable {
    public final String name;
    public final DriveRepository repository;
    public final byte[] data;
    public final String fileId;

    public DriveUploadTask(String name, DriveRepository driveRepository, byte[] bArr, String fileId) {
        this.name = name;
        this.repository = driveRepository;
        this.data = bArr;
        this.fileId = fileId;
    }

    @Override
    public final Object call() throws IOException {
        com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File();
        metadata.setName(name);
        DriveRepository repository = this.repository;
        String mimeType = repository.getMimeType();
        byte[] data = this.data;
        com.google.api.client.http.ByteArrayContent content =
                new com.google.api.client.http.ByteArrayContent(mimeType, data);
        com.google.api.services.drive.Drive drive = repository.getDrive();
        String fileId = this.fileId;
        // Blocks until the server answers; a request failure surfaces as IOException from call,
        // and the File the server returns is not used.
        drive.files().update(fileId, metadata, content).execute();
        // Always null, so a caller learns of success only because call returned without throwing.
        return null;
    }
}
