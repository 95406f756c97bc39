/*
 * Resolves ConfigHolderC.instance on every call and hands back the third value of the result
 * through a shared singleton.
 */
package app.analytics;

import flags.ConfigHolderC;

public final class ConfigValueProviderC implements ValueSupplier {
    public static final ConfigValueProviderC INSTANCE = new ConfigValueProviderC();

    @Override
    public final Object resolveValue() {
        final ConfigLock lock = Constants.lock;
        return ConfigHolderC.instance.resolveValue().thirdValue();
    }
}
