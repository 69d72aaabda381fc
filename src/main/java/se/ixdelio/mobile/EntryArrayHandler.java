package se.ixdelio.mobile;

import java.util.Map;

public final class EntryArrayHandler implements f.b.s.d_2 {

    private final PopcornApplication application;

    public EntryArrayHandler(final PopcornApplication application) {
        this.application = application;
    }

    @Override
    public final void a(final Object event) {
        this.application.applyEntries((Map.Entry[]) event);
    }

}
