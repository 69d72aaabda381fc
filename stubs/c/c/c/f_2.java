// Stand-in for Gson (shrunk name), wrapping the real com.google.gson.Gson.
package c.c.c;

import com.google.gson.Gson;

public class f_2 {
    private final Gson g;
    public f_2(Gson g) { this.g = g; }
    public String a(Object src) { return g.toJson(src); }
    public <T> T a(String json, Class<T> type) { return g.fromJson(json, type); }
}
