// Stand-in for Play Services Task (shrunk names): always succeeds with a null result on the main looper.
package c.c.a.b.g;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    public Task<T> a(e_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(null));
        return this;
    }
}
