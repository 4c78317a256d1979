package com.velnorel.blueberry.data;

import android.os.Environment;

public class Constants {

    /**
     * Where pictures are saved before upload; the same directory UserInfoDetailFragment uses.
     */
    public static final String MyAvatarDir = Environment.getExternalStorageDirectory()
            + "/BlueBerry/images/";
}
