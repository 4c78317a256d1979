/*
 * Provides three independent steps for shrinking and righting photos. It can decode a file at a
 * reduced sample size, re-encode a bitmap as JPEG at falling quality until it fits a size limit,
 * or rotate a bitmap by its file's EXIF orientation. Rotation by 0 degrees returns the bitmap that
 * was passed in.
 */
package com.velnorel.blueberry.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageCompressUtil {

    /**
     * Decodes the file subsampled so that it is about targetWidth x targetHeight or smaller.
     */
    public static Bitmap compressBySize(String pathName, int targetWidth, int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the dimensions, allocating no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // Example: a 3200x2400 file with a target of 800x800 gives ratios 4 and 3.
        int widthRatio = (int) Math.ceil(opts.outWidth / (float) targetWidth);
        int heightRatio = (int) Math.ceil(opts.outHeight / (float) targetHeight);
        // Taking the larger ratio makes both sides fit, so the example keeps every fourth pixel
        // and gives 800x600; the floor of 1 covers an image already smaller than the target or one
        // whose size could not be read.
        opts.inSampleSize = Math.max(1, Math.max(widthRatio, heightRatio));
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the encoded image is at most maxSize KB.
     */
    public static Bitmap compressByQuality(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is counted in whole KB by integer division. Quality stops at 10, so a bitmap still
        // over maxSize comes back at that quality.
        while (baos.size() / 1024 > maxSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // The returned bitmap carries the reduced quality; the input bitmap is left as it was.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Turns the bitmap upright according to the EXIF orientation of the file it came from.
     */
    public static Bitmap rotateBitmapByExif(String srcPath, Bitmap bitmap) {
        int degree = 0;
        try {
            // An unreadable file or a missing tag leaves degree at 0, as do the mirrored
            // orientations.
            int orientation = new ExifInterface(srcPath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With filter true the rotated pixels are smoothed; 90 and 270 degrees swap width and
        // height in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
