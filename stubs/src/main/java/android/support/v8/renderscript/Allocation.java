package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for android.support.v8.renderscript.Allocation: holds a copy of a bitmap's ARGB pixels
 * for the plain-Java ScriptIntrinsicBlur.
 */
public class Allocation {

    final int width;
    final int height;
    final int[] pixels;
    private final Element element;

    private Allocation(int width, int height, Element element) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        this.element = element;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation a = new Allocation(b.getWidth(), b.getHeight(), Element.U8_4(rs));
        b.getPixels(a.pixels, 0, a.width, 0, 0, a.width, a.height);
        return a;
    }

    public Element getElement() {
        return element;
    }

    public void copyTo(Bitmap b) {
        b.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
