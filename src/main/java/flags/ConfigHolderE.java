package flags;

/**
 * Holds a resolved set of configuration flags. Nothing configures them in this app, so they keep
 * their defaults (off).
 */
public final class ConfigHolderE {
    public static final ConfigHolderE instance = new ConfigHolderE();

    private final Values values = new Values(false);

    public Values resolveValue() {
        return values;
    }

    public static final class Values {
        private final boolean second;

        Values(boolean second) {
            this.second = second;
        }

        public Boolean secondValue() {
            return second;
        }
    }
}
