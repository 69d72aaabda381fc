// Stand-in for AppCompat AlertDialog and its Builder (shrunk names), showing a layout resource as content.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class d_2 extends i_2 {
    private final int layout;

    public d_2(Context c, int theme, int layout) { super(c, theme); this.layout = layout; }

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        if (layout != 0) setContentView(layout);
    }

    public static class a_2 {
        private final Context ctx;
        private final int theme;
        private boolean cancelable = true;
        private int layout;
        public a_2(Context c, int theme) { ctx = c; this.theme = theme; }
        public a_2 a(boolean c) { cancelable = c; return this; }
        public a_2 c(int layoutRes) { layout = layoutRes; return this; }
        public d_2 a() { d_2 d = new d_2(ctx, theme, layout); d.setCancelable(cancelable); return d; }
    }
}
