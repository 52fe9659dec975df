/*
 * Holds one file path String exposed by a single getter.
 */
package com.galmeto.dripopcircle.bean.user;

public class UploadFileResultBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
