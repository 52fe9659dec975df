package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TResult (not served by any registry): what a take hands back.
 */
public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
