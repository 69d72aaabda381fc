/*
 * Stateless singleton Runnable whose run triggers MobileApplication.fetchConfigs; the private
 * constructor keeps INSTANCE the only instance.
 */
package se.ixdelio.mobile;

public final class StartupTask implements Runnable {

    public static final StartupTask INSTANCE = new StartupTask();

    private StartupTask() {
    }

    @Override
    public final void run() {
        MobileApplication.fetchConfigs();
    }

}
