/*
 * Rx error consumer that prints each received throwable's stack trace to standard error.
 */
package se.ixdelio.mobile;

class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    ErrorLogger(MobileApplication application) {
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
