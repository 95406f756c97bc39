package app.analytics;

public final class Constants {
    /** One lock shared by every configuration value provider. */
    public static final ConfigLock lock = new ConfigLock();

    private Constants() {
    }
}
