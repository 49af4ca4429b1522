// Stand-in for the Google Drive API's file listing (com.google.apis:google-api-services-drive),
// which is not served here.
package com.google.api.services.drive.model;

import java.util.ArrayList;
import java.util.List;

public class FileList {
    private List<File> files = new ArrayList<>();

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }
}
