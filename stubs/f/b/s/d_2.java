// Stand-in for RxJava Consumer (shrunk name).
package f.b.s;

public interface d_2<T> {
    void a(T value);
}
