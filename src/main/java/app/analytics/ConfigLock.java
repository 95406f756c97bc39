package app.analytics;

/** The monitor that guards reads of the configuration holders. */
public final class ConfigLock {
}
