// Stand-in for Gson (shrunk name), wrapping the real com.google.gson.Gson.
package c.c.c;

import com.google.gson.Gson;

public class f_2 {

    private final Gson gson;

    public f_2(Gson gson) {
        this.gson = gson;
    }

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
