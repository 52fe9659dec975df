package com.galmeto.dripopcircle.bean.user;

import java.io.Serializable;

public class UploadFileResultBean implements Serializable {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
