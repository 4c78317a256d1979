/*
 * Inserts ".l" before the last dot of an image URL: "a/b.jpg" becomes "a/b.l.jpg".
 */
package com.velnorel.blueberry.utils;

/**
 * 获得图片的小图url
 * 
 */
public class PicUrlUtil {
    public static String getSubPicUrl(String picUrl) {
        String base = picUrl.substring(0, picUrl.lastIndexOf("."));
        String extension = picUrl.substring(picUrl.lastIndexOf("."), picUrl.length());
        return base + ".l" + extension;
    }
}
