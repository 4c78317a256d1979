/*
 * Lets an object hand out an Android Bitmap through a single getter.
 */
package com.velnorel.blueberry.table;

import android.graphics.Bitmap;

public interface IBitmapDrawable
{
  Bitmap getBitmap();
}
