package android.support.v8.renderscript;

/**
 * Stand-in for android.support.v8.renderscript.Element: the pixel format of an allocation. Only
 * U8_4 (one ARGB_8888 pixel) is used.
 */
public class Element {

    Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
