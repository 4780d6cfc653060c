package com.norvoro.model.data;

/**
 * Where the server stored an uploaded file.
 */
public class UploadFileResp {

    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
