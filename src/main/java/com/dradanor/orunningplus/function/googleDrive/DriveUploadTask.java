package com.dradanor.orunningplus.function.googleDrive;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Runs on call() and always returns null, so the caller learns of failure only through
 * IOException.
 */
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
        g8.g metadata = new g8.g();
        metadata.j(name);
        DriveRepository repository = this.repository;
        String mimeType = repository.mimeType;
        byte[] data = this.data;
        // A null data array fails here with NullPointerException before anything is sent.
        int length = data.length;
        y7.a_2 content = new y7.a_2(length, mimeType, data);
        f8.f drive = repository.drive;
        ab.j_2 files = new ab.j_2(drive, 21);
        String fileId = this.fileId;
        new f8.e(files, fileId, metadata, content).e();
        return null;
    }
}
