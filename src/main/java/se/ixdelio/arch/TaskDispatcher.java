package se.ixdelio.arch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Holds one observable value. Changes made through setValue or update reach every listener,
 * delivered through the scheduler when one is given.
 */
public class TaskDispatcher<T> {

    public interface Callback<T> {
        void apply(T value);
    }

    public interface EventListener<T> {
        void onChanged(T value);
    }

    private final List<EventListener<T>> listeners = new CopyOnWriteArrayList<>();
    private final Executor scheduler;
    private T value;

    public TaskDispatcher(T value) {
        this(value, Runnable::run);
    }

    public TaskDispatcher(T value, Executor scheduler) {
        this.value = value;
        this.scheduler = scheduler;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        notifyListeners();
    }

    public void update(Callback<T> callback) {
        callback.apply(value);
        notifyListeners();
    }

    /**
     * With notifyNow the listener hears the current value at once.
     */
    public void addListener(EventListener<T> listener, boolean notifyNow) {
        listeners.add(listener);
        if (notifyNow) {
            listener.onChanged(value);
        }
    }

    public void removeListener(EventListener<T> listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        final T current = value;
        for (final EventListener<T> listener : listeners) {
            scheduler.execute(() -> listener.onChanged(current));
        }
    }
}
