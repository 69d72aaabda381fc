package se.ixdelio.model;

public final class ValueSelector {

    /**
     * The value equal to the preferred one, else the first value, else null.
     */
    public static String select(String[] values, String preferred) {
        for (String value : values) {
            if (value.equals(preferred)) {
                return value;
            }
        }
        return values.length > 0 ? values[0] : null;
    }
}
