// The logging library's helpers of app/support/CommonUtils (class instantiation, nested-component and
// SSL registrations, converter start-up, common stack frames, system properties, variable
// substitution): they need that library, which the app does not use, so the build leaves this file out.
package app.support;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Stack;

import chain.ChainLink;
import chain.NestedLink;
import chain.StartableLink;
import config.ErrorReporter;
import config.PropertySource;
import config.SubstitutionException;
import core.CoreContext;
import core.OutputBase;
import core.OutputSink;
import encoders.DefaultEncoder;
import evaluators.DefaultEvaluator;
import filters.EvaluatorFilter;
import instantiation.ClassInstantiationException;
import instantiation.ClassLoaders;
import instantiation.IncompatibleClassException;
import layouts.DefaultLayout;
import registry.ComponentRegistry;
import ssl.KeyManagerFactorySettings;
import ssl.KeyStoreSettings;
import ssl.SecureRandomSettings;
import ssl.SslComponent;
import ssl.SslConfiguration;
import ssl.SslParameters;
import ssl.TrustManagerFactorySettings;
import strings.StringConcat;
import substitution.SubstitutionNode;
import substitution.SubstitutionRenderer;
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
    public static Object newInstance2(String name, final Class<?> assignableType, final CoreContext resources)
            throws IncompatibleClassException, ClassInstantiationException {
        ClassLoader loader = ClassLoaders.of(resources);
        return instantiateClass(name, assignableType, loader, null, null);
    }

    /**
     * With argType null the no-argument constructor is used; otherwise a public constructor taking
     * exactly argType is looked up and given arg.
     */
    public static Object instantiateClass(final String className, final Class<?> assignableType, final ClassLoader classLoader, final Class<?> argType, final Object arg)
            throws IncompatibleClassException, ClassInstantiationException {
        Objects.requireNonNull(className);
        try {
            final Class<?> targetType = classLoader.loadClass(className);
            if (assignableType.isAssignableFrom(targetType)) {
                if (argType == null) {
                    return targetType.newInstance();
                }
                else {
                    final Constructor<?> constructor = targetType.getConstructor(argType);
                    return constructor.newInstance(arg);
                }
            }
            throw new IncompatibleClassException(assignableType, targetType);
        }
        catch (final IncompatibleClassException ex) {
            throw ex;
        }
        catch (final Throwable t) {
            throw new ClassInstantiationException(TextConcat.concat("Failed to instantiate type ", className), t);
        }
    }

    public static void registerAdapters(final ComponentRegistry registry) {
        // Default classes for nested components, keyed by host class and property name
        registry.add(OutputBase.class, "layout", DefaultLayout.class);
        registry.add(OutputSink.class, "layout", DefaultLayout.class);
        registry.add(OutputBase.class, "encoder", DefaultEncoder.class);
        registry.add(OutputSink.class, "encoder", DefaultEncoder.class);
        registry.add(EvaluatorFilter.class, "evaluator", DefaultEvaluator.class);

        registry.add(SslComponent.class, "ssl", SslConfiguration.class);
        registry.add(SslConfiguration.class, "parameters", SslParameters.class);
        registry.add(SslConfiguration.class, "keyStore", KeyStoreSettings.class);
        // Key store and trust store share the same settings class.
        registry.add(SslConfiguration.class, "trustStore", KeyStoreSettings.class);
        registry.add(SslConfiguration.class, "keyManagerFactory", KeyManagerFactorySettings.class);
        registry.add(SslConfiguration.class, "trustManagerFactory", TrustManagerFactorySettings.class);
        registry.add(SslConfiguration.class, "secureRandom", SecureRandomSettings.class);
    }

    /**
     * Walks the chain from head. A nested link starts its whole child chain first, then itself.
     * Links that are not startable are skipped.
     */
    public static <E> void startAnimators(ChainLink<E> head) {
        for (; head != null; head = (ChainLink<E>) head.next) {
            StartableLink animation;
            if (head instanceof NestedLink) {
                animation = (NestedLink) head;
                startAnimators(((NestedLink) head).child);
            } else {
                if (!(head instanceof StartableLink)) {
                    continue;
                }
                animation = (StartableLink) head;
            }
            animation.start();
        }
    }

    /**
     * Counts how many frames match when both traces are walked from their last element backward,
     * stopping at the first mismatch. Last two of five equal the last two of three: 2. Null on
     * either side gives 0.
     */
    public static int countCommonFrames(StackTraceElement[] current, StackFrame[] expected) {
        if ((expected == null) || (current == null)) {
            return 0;
        }
        int currentIndex = current.length - 1;
        int expectedIndex = expected.length - 1;
        int count = 0;
        while (true) {
            if (currentIndex < 0) {
                break;
            }
            if (expectedIndex < 0) {
                break;
            }
            if (current[currentIndex].equals(expected[expectedIndex].element)) {
                count++;
            } else {
                break;
            }
            currentIndex--;
            expectedIndex--;
        }
        return count;
    }

    /**
     * Only SecurityException is caught and reported. Other errors from System.setProperty still
     * reach the caller.
     */
    public static void setSystemProperty(ErrorReporter buffer, String key, String value) {
        try {
            System.setProperty(key, value);
        } catch (SecurityException exception) {
            buffer.addError("Failed to set system property [" + key + "]", exception);
        }
    }

    public static String parseAndRender(String string, PropertySource vg, PropertySource dg) {
        try {
            SubstitutionNode root = SubstitutionRenderer.parse(string);
            SubstitutionRenderer parser = new SubstitutionRenderer(root, vg, dg);
            StringBuilder stringBuilder = new StringBuilder();
            // A fresh stack is passed on each call, so no render state carries over between calls.
            parser.render(root, stringBuilder, new Stack<>());
            return stringBuilder.toString();
        } catch (SubstitutionException e) {
            throw new IllegalArgumentException(StringConcat.concat("Failed to parse input [", string, "]"), e);
        }
    }
}
