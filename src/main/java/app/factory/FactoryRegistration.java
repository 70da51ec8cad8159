/*
 * Wraps a BeanDefinition in a FactoryInstanceFactory, saves it in the module under the given key,
 * and returns the factory to the caller.
 */
package app.factory;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Registers a factory definition (a new instance on every request) in a module under its index key.
 */
public final class FactoryRegistration {
    private FactoryRegistration() {
    }

    public static FactoryInstanceFactory register(BeanDefinition definition, Module module, String key, boolean allowOverride) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        // The allowOverride flag decides whether a factory already saved under this key may be
        // replaced.
        module.saveMapping(key, factory, allowOverride);
        return factory;
    }
}
