/*
 * Wraps the definition in a new singleton instance factory and stores it in the module under key,
 * passing allowOverride through to saveMapping. It returns that same factory, so the caller holds
 * the object the module maps.
 */
package app.single;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Registers a singleton definition in a module under its index key; the caller queues the returned
 * factory for eager creation when the module is created at start.
 */
public final class SingleRegistration {
    private SingleRegistration() {
    }

    public static SingleInstanceFactory register(BeanDefinition definition, Module module, String key, boolean allowOverride) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.saveMapping(key, factory, allowOverride);
        return factory;
    }
}
