// Stand-in for GsonBuilder (shrunk name), wrapping the real com.google.gson.GsonBuilder.
package c.c.c;

import com.google.gson.GsonBuilder;

public class g_2 {

    public g_2() {
    }

    public f_2 a() {
        return new f_2(new GsonBuilder().create());
    }
}
