package se.ixdelio.mobile;

class ErrorLogger implements f.b.s.d_2<Throwable> {
    ErrorLogger(MobileApplication application) {
    }

    @Override
    public void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
