package app.analytics;

/** Supplies a configuration value when asked. */
public interface ValueSupplier {
    Object resolveValue();
}
