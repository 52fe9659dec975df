/*
 * Handles only taking a photo with the camera, unlike the TakePhoto library, whose TakePhotoImpl
 * can also pick one or several images from the gallery and crop them.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for TakePhoto's TakePhotoImpl (not served by any registry): starts the camera app for
 * a photo at the given file URI, handed to the camera as a content URI of the app's FileProvider
 * (authority: the package name + ".fileprovider"), as a file URI may not leave the app; when it
 * comes back, compresses the file if asked (JPEG quality lowered until it fits the config's size)
 * and hands the paths to the TakeResultListener.
 */
public class TakePhotoImpl implements TakePhoto {

    static final int PICK_FROM_CAPTURE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog argument is ignored here, while the TakePhoto library shows a
        // progress dialog during compression when it is true.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, "file".equals(outPutUri.getScheme()) ? FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath())) : outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File photo = new File(outPutUri.getPath());
        TImage image = new TImage();
        if (!photo.isFile()) {
            listener.takeFail(TResult.of(image), "no photo at " + photo.getPath());
            return;
        }
        try {
            image.setCompressPath(compressConfig == null ? photo.getPath() : compress(photo).getPath());
            listener.takeSuccess(TResult.of(image));
        } catch (IOException e) {
            listener.takeFail(TResult.of(image), e.getMessage());
        }
    }

    private File compress(File photo) throws IOException {
        if (photo.length() <= compressConfig.getMaxSize()) {
            return photo;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + photo.getPath());
        }
        File out = compressConfig.isEnableReserveRaw()
                ? new File(photo.getParentFile(), "compressed_" + photo.getName()) : photo;
        for (int quality = 90; ; quality -= 10) {
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            if (out.length() <= compressConfig.getMaxSize() || quality <= 10) {
                return out;
            }
        }
    }
}
