// Stand-in for Play Services OnSuccessListener (shrunk name).
package c.c.a.b.g;

public interface e_2<T> {
    void onSuccess(T result);
}
