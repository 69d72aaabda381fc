// Stand-in for AppCompat AppCompatResources, delegating to the platform Context.
package androidx.appcompat.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
