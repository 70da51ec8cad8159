// The logging library's helpers of app/support/CommonUtils (class instantiation, nested-component and
// SSL registrations, converter start-up, common stack frames, system properties, variable
// substitution): they need that library, which the app does not use, so the build leaves this file out.
package app.support;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Stack;

import ch.qos.logback.core.pattern.Converter;
import ch.qos.logback.core.pattern.CompositeConverter;
import ch.qos.logback.core.pattern.DynamicConverter;
import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.PropertyContainer;
import ch.qos.logback.core.spi.ScanException;
import ch.qos.logback.core.Context;
import ch.qos.logback.core.AppenderBase;
import ch.qos.logback.core.UnsynchronizedAppenderBase;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.boolex.JaninoEventEvaluator;
import ch.qos.logback.core.filter.EvaluatorFilter;
import ch.qos.logback.core.util.DynamicClassLoadingException;
import ch.qos.logback.core.util.Loader;
import ch.qos.logback.core.util.IncompatibleClassException;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.core.joran.spi.DefaultNestedComponentRegistry;
import ch.qos.logback.core.net.ssl.KeyManagerFactoryFactoryBean;
import ch.qos.logback.core.net.ssl.KeyStoreFactoryBean;
import ch.qos.logback.core.net.ssl.SecureRandomFactoryBean;
import ch.qos.logback.core.net.ssl.SSLComponent;
import ch.qos.logback.core.net.ssl.SSLConfiguration;
import ch.qos.logback.core.net.ssl.SSLParametersConfiguration;
import ch.qos.logback.core.net.ssl.TrustManagerFactoryFactoryBean;
import ch.qos.logback.classic.spi.StackTraceElementProxy;
import strings.StringConcat;
import ch.qos.logback.core.subst.Node;
import ch.qos.logback.core.subst.NodeToStringTransformer;
import text.TextConcat;

/**
 * Static helpers of a logging library: configuration, nested components, converters and stack
 * frames.
 */
public class LoggingUtils {

    /**
     * Loads the named class through the class loader taken from the context and builds it with its
     * no-argument constructor.
     */
    public static Object instantiateByClassName(String name, final Class<?> assignableType, final Context context)
            throws IncompatibleClassException, DynamicClassLoadingException {
        // The class loader is taken from the context object, so the named class must be visible to
        // that loader.
        ClassLoader loader = Loader.getClassLoaderOfObject(context);
        // A null argType and arg select the no-argument path in instantiateClass.
        return instantiateClass(name, assignableType, loader, null, null);
    }

    /**
     * With argType null the no-argument constructor is used; otherwise a public constructor taking
     * exactly argType is looked up and given arg.
     */
    public static Object instantiateClass(final String className, final Class<?> assignableType, final ClassLoader classLoader, final Class<?> argType, final Object arg)
            throws IncompatibleClassException, DynamicClassLoadingException {
        // A null name fails here with NullPointerException before any loading, and that exception
        // is not wrapped, because it is thrown outside the try.
        Objects.requireNonNull(className);
        try {
            final Class<?> targetType = classLoader.loadClass(className);
            // The type check runs before any instance is made, so a class of the wrong type is
            // never constructed.
            if (assignableType.isAssignableFrom(targetType)) {
                if (argType == null) {
                    return targetType.newInstance();
                }
                else {
                    final Constructor<?> constructor = targetType.getConstructor(argType);
                    return constructor.newInstance(arg);
                }
            }
            // Reached only when the loaded class is not assignable to assignableType.
            throw new IncompatibleClassException(assignableType, targetType);
        }
        catch (final IncompatibleClassException ex) {
            // Rethrown as it is, so the wider catch below does not wrap it in
            // DynamicClassLoadingException.
            throw ex;
        }
        catch (final Throwable t) {
            // Everything else is wrapped with the class name and the original as its cause: a
            // class that cannot be found, a missing constructor, or anything a constructor throws,
            // errors included.
            throw new DynamicClassLoadingException(TextConcat.concat("Failed to instantiate type ", className), t);
        }
    }

    public static void addDefaultNestedComponentRegistryRules(final DefaultNestedComponentRegistry registry) {
        // Default classes for nested components, keyed by host class and property name
        registry.add(AppenderBase.class, "layout", PatternLayout.class);
        registry.add(UnsynchronizedAppenderBase.class, "layout", PatternLayout.class);
        registry.add(AppenderBase.class, "encoder", PatternLayoutEncoder.class);
        registry.add(UnsynchronizedAppenderBase.class, "encoder", PatternLayoutEncoder.class);
        registry.add(EvaluatorFilter.class, "evaluator", JaninoEventEvaluator.class);

        // SSLComponent hosts the ssl property, and the remaining SSL entries hang off
        // SSLConfiguration, the class this entry supplies for it.
        registry.add(SSLComponent.class, "ssl", SSLConfiguration.class);
        registry.add(SSLConfiguration.class, "parameters", SSLParametersConfiguration.class);
        registry.add(SSLConfiguration.class, "keyStore", KeyStoreFactoryBean.class);
        // Key store and trust store share the same settings class.
        registry.add(SSLConfiguration.class, "trustStore", KeyStoreFactoryBean.class);
        registry.add(SSLConfiguration.class, "keyManagerFactory", KeyManagerFactoryFactoryBean.class);
        registry.add(SSLConfiguration.class, "trustManagerFactory", TrustManagerFactoryFactoryBean.class);
        registry.add(SSLConfiguration.class, "secureRandom", SecureRandomFactoryBean.class);
    }

    /**
     * Walks the chain from head. A nested link starts its whole child chain first, then itself.
     * Links that are not startable are skipped.
     */
    public static <E> void startConverters(Converter<E> head) {
        // The loop follows getNext until null, so a null head does nothing.
        for (; head != null; head = head.getNext()) {
            DynamicConverter converter;
            if (head instanceof CompositeConverter) {
                // The assignment shows CompositeConverter is a DynamicConverter, so the single
                // start call at the end of the loop serves both kinds of link.
                converter = (CompositeConverter) head;
                startConverters(((CompositeConverter) head).getChildConverter());
            } else {
                if (!(head instanceof DynamicConverter)) {
                    // continue still runs the for update, so the walk moves on to the next link of
                    // a plain converter.
                    continue;
                }
                converter = (DynamicConverter) head;
            }
            converter.start();
        }
    }

    /**
     * Counts how many frames match when both traces are walked from their last element backward,
     * stopping at the first mismatch. Last two of five equal the last two of three: 2. Null on
     * either side gives 0.
     */
    public static int countCommonFrames(StackTraceElement[] current, StackTraceElementProxy[] previous) {
        if ((previous == null) || (current == null)) {
            return 0;
        }
        // Both indexes start at the last element of their array, so the comparison runs from the
        // ends toward the front.
        int currentIndex = current.length - 1;
        int previousIndex = previous.length - 1;
        int count = 0;
        while (true) {
            // The loop stops as soon as either array runs out, so the count is at most the shorter
            // length, and an empty array gives 0.
            if (currentIndex < 0) {
                break;
            }
            if (previousIndex < 0) {
                break;
            }
            // Each proxy is unwrapped to its StackTraceElement, and the match uses
            // StackTraceElement equality.
            if (current[currentIndex].equals(previous[previousIndex].getStackTraceElement())) {
                count++;
            } else {
                break;
            }
            currentIndex--;
            previousIndex--;
        }
        return count;
    }

    /**
     * Only SecurityException is caught and reported. Other errors from System.setProperty still
     * reach the caller.
     */
    public static void setSystemProperty(ContextAware contextAware, String key, String value) {
        try {
            System.setProperty(key, value);
        } catch (SecurityException exception) {
            // The failure is reported through contextAware.addError and the method returns
            // normally.
            contextAware.addError("Failed to set system property [" + key + "]", exception);
        }
    }

    public static String parseAndRender(String string, PropertyContainer properties, PropertyContainer fallbackProperties) {
        try {
            Node root = NodeToStringTransformer.parse(string);
            // Both property containers go to the transformer, which resolves variable names while
            // rendering the parsed tree.
            NodeToStringTransformer transformer = new NodeToStringTransformer(root, properties, fallbackProperties);
            StringBuilder stringBuilder = new StringBuilder();
            // A fresh stack is passed on each call, so no render state carries over between calls.
            transformer.render(root, stringBuilder, new Stack<>());
            return stringBuilder.toString();
        } catch (ScanException e) {
            // A ScanException from this block is rethrown as an unchecked exception whose message
            // names the input.
            throw new IllegalArgumentException(StringConcat.concat("Failed to parse input [", string, "]"), e);
        }
    }
}
