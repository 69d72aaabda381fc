// Stand-in for AppCompat AppCompatDialog (shrunk name), built on the platform Dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class i_2 extends Dialog {

    public i_2(Context context, int theme) {
        super(context, theme);
    }
}
