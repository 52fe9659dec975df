package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TImage (not served by any registry): the path of the photo handed back
 * (its compressed copy when compression is on).
 */
public class TImage {

    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
