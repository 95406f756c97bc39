/*
 * Resolves ConfigHolderB.instance on every call and hands back the second value of the result
 * through a shared singleton.
 */
package app.analytics;

import flags.ConfigHolderB;

public final class ConfigValueProviderB implements ValueSupplier {
    public static final ConfigValueProviderB INSTANCE = new ConfigValueProviderB();

    @Override
    public final Object resolveValue() {
        final ConfigLock lock = Constants.lock;
        return ConfigHolderB.instance.resolveValue().secondValue();
    }
}
