package se.ixdelio.mobile;

import java.util.Map;

public final class EntryArrayHandler implements f.b.s.d_2 {

    private final MobileApplication application;

    public EntryArrayHandler(final MobileApplication application) {
        this.application = application;
    }

    @Override
    public final void a(final Object event) {
        this.application.applyEntries((Map.Entry[]) event);
    }

}
