// Stand-in for AppCompat AlertDialog and its Builder (shrunk names), showing a layout resource as content.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class d_2 extends i_2 {

    private final int layout;

    public d_2(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        if (layout != 0) {
            setContentView(layout);
        }
    }

    public static class a_2 {

        private final Context context;
        private final int theme;
        private boolean cancelable = true;
        private int layout;

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a_2 c(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        public d_2 a() {
            d_2 dialog = new d_2(context, theme, layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
