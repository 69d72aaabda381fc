// Stand-in for AppCompat AlertDialog and its Builder, showing a layout resource as content.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public class AlertDialog extends AppCompatDialog {

    private final int layout;

    public AlertDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // In this stub the layout becomes the dialog's whole content; AppCompat places a custom
        // view inside its alert frame instead.
        if (layout != 0) {
            setContentView(layout);
        }
    }

    public static class Builder {

        private final Context context;
        private final int theme;
        private boolean cancelable = true;
        private int layout;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setView(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme, layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
