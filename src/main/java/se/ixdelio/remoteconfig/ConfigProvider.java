package se.ixdelio.remoteconfig;

import java.io.IOException;

import se.ixdelio.arch.TaskDispatcher;
import se.ixdelio.core.threading.SchedulerProvider;
import se.ixdelio.model.remoteconfig.ConfigSource;
import se.ixdelio.model.remoteconfig.ConfigStorage;

/**
 * A config's current value: the stored one if there is one, else the defaults. fetch gets a newer
 * one and stores it; setting it tells the listeners.
 */
public class ConfigProvider<T> extends TaskDispatcher<T> {

    private final ConfigStorage<T> storage;
    private final ConfigSource source;

    public ConfigProvider(T defaults, ConfigStorage<T> storage, ConfigSource source) {
        super(defaults, SchedulerProvider.get());
        this.storage = storage;
        this.source = source;
        T stored = storage.load();
        if (stored != null) {
            setValue(stored);
        }
    }

    /**
     * Runs off the main thread. A failure throws and leaves the stored config as it was.
     */
    public T fetch() throws IOException {
        T fetched = storage.parse(source.fetch());
        if (fetched == null) {
            throw new IOException("Empty config");
        }
        storage.save(fetched);
        return fetched;
    }
}
