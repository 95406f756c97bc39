/*
 * Resolves ConfigHolderC.instance on every call and hands back the first value of the result
 * through a shared singleton.
 */
package app.analytics;

import flags.ConfigHolderC;

public final class ConfigValueProviderA implements ValueSupplier {
    public static final ConfigValueProviderA INSTANCE = new ConfigValueProviderA();

    @Override
    public final Object resolveValue() {
        final ConfigLock lock = Constants.lock;
        return ConfigHolderC.instance.resolveValue().firstValue();
    }
}
