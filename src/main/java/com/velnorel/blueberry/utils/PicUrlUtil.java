package com.velnorel.blueberry.utils;

/**
 * 获得图片的小图url
 * 
 */
public class PicUrlUtil {
    public static String getSubPicUrl(String picUrl) {
        String temp = picUrl.substring(0, picUrl.lastIndexOf("."));
        String temp2 = picUrl.substring(picUrl.lastIndexOf("."), picUrl.length());
        String allurl = new String(temp + ".l" + temp2);
        return allurl;
    }
}
