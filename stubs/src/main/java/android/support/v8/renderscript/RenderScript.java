package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the support library's RenderScript context (android.support.v8.renderscript). The blur
 * here runs in plain Java, so the context holds nothing.
 */
public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context ctx) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
