package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qualadex.mospolyhelper.domain.schedule.model.tag.FenvoNia;
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.TagColor;

import j$.time.DayOfWeek;
import j$.time.LocalDate;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import chain.ChainLink;
import chain.NestedLink;
import chain.StartableLink;
import checks.RuntimeChecks;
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
import jsonhelpers.JsonElements;
import jsonvalues.NullPrimitive;
import layouts.DefaultLayout;
import mapping.ClassMapping;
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
import textparsing.StringParsing;
import types.TypeReference;

/**
 * Static helpers for reflection, JSON access, animation, strings and Android views, shared across
 * the app.
 */
public class CommonUtils {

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
     * Adds a zero-change animator lasting as long as the longest delay plus duration, so the set
     * lasts at least that long. With 100+300 ms and 0+250 ms it lasts 400 ms. The list is changed
     * in place at index 0, so it must be mutable.
     */
    public static void playTogetherWithDuration(AnimatorSet set, List<Animator> animatorList) {
        int listSize = animatorList.size();
        long maxDuration = 0;
        for (int i = 0; i < listSize; i++) {
            Animator animator = animatorList.get(i);
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(maxDuration);
        animatorList.add(0, animator);
        set.playTogether(animatorList);
    }

    public static void closeQuietly(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (final IOException ex) {
            // ignore
        }
    }

    public static final boolean containsString(Iterable<String> iterable1, String value1) {
        Iterator<String> iterator = iterable1.iterator();
        // an empty list matches anything
        if (!iterator.hasNext()) {
            return true;
        }
        do {
            if (RuntimeChecks.valuesEqual(iterator.next(), value1)) {
                return true;
            }
        } while (iterator.hasNext());
        return false;
    }

    public static final boolean containsAny(Iterable<String> iterable1, Iterable<String> iterable2) {
        Iterator<String> iterator1 = iterable1.iterator();
        // an empty first list matches anything
        if (!iterator1.hasNext()) {
            return true;
        }
        do {
            Iterator<String> iterator2 = iterable2.iterator();
            // An empty second list matches nothing once the first list has items. The second
            // iterable is iterated again for each item of the first.
            if (!iterator2.hasNext()) {
                return false;
            }
            String value1 = iterator1.next();
            do {
                if (RuntimeChecks.valuesEqual(iterator2.next(), value1)) {
                    return true;
                }
            } while (iterator2.hasNext());
        } while (iterator1.hasNext());
        return false;
    }

    /**
     * Moves within the same Monday-to-Sunday week, forward or back. Wednesday (3) to Monday (1)
     * gives -2 days.
     */
    public static final LocalDate moveToDayOfWeek(final LocalDate localDate, final DayOfWeek dayOfWeek) {
        RuntimeChecks.requireParameter(localDate, "<this>");
        RuntimeChecks.requireParameter(dayOfWeek, "day");
        DayOfWeek currentDayOfWeek = localDate.getDayOfWeek();
        int difference = dayOfWeek.getValue() - currentDayOfWeek.getValue();
        LocalDate shiftedDate = localDate.plusDays(difference);
        RuntimeChecks.requireValue(shiftedDate, "this.plusDays(diff.toLong())");
        return shiftedDate;
    }

    /**
     * Prefixes are tried in the order get, set, is, add. "getName" gives "name", "getURL" gives
     * "URL", and a name equal to a prefix gives "". Returns null when no prefix matches.
     */
    public static String getPropertyName(Method method) {
        String name = method.getName();
        String propName;
        if ((propName = stripPrefix(name, "get")) != null ||
                (propName = stripPrefix(name, "set")) != null ||
                (propName = stripPrefix(name, "is")) != null ||
                (propName = stripPrefix(name, "add")) != null) {
            return decapitalize(propName);
        } else {
            return null;
        }
    }

    public static String stripPrefix(String name, String prefix) {
        if (name.startsWith(prefix)) {
            return name.substring(prefix.length());
        }
        return null;
    }

    public static String decapitalize(String string) {
        if (string == null) {
            return null;
        }
        if (string.isEmpty()) {
            return string;
        }
        // A leading run of two capitals is kept, so "URL" stays "URL" while "Name" becomes "name".
        if (string.length() > 1 && Character.isUpperCase(string.charAt(1)) &&
                Character.isUpperCase(string.charAt(0))) {
            return string;
        }
        char[] chars = string.toCharArray();
        chars[0] = Character.toLowerCase(chars[0]);
        return new String(chars);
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
     * Returns the earlier of the next '.' or '$' at or after start, or -1 if neither is found.
     * "a$b.c" from 0 gives 1.
     */
    public static int indexOfSeparator(String desc, int start) {
        int dotIndex = desc.indexOf('.', start);
        int dollarIndex = desc.indexOf('$', start);
        if ((dotIndex == -1) && (dollarIndex == -1)) {
            return -1;
        }
        if (dotIndex == -1) {
            return dollarIndex;
        }
        if (dollarIndex == -1) {
            return dotIndex;
        }
        return Math.min(dotIndex, dollarIndex);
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

    public static void appendIndent(StringBuilder sb, int n) {
        for(int i = 0; i < n; ++i) {
            sb.append('\t');
        }
    }

    /**
     * Whitespace is trimmed and case is ignored, so " TRUE " gives true. Any other text, such as
     * "yes", gives the default.
     */
    public static boolean parseBooleanOr(String s, boolean defaultValue) {
        if(s == null) {
            return defaultValue;
        }
        String trimmedValue = s.trim();
        if("true".equalsIgnoreCase(trimmedValue)) {
            return true;
        }
        if("false".equalsIgnoreCase(trimmedValue)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * A missing key and a JSON null both give null.
     */
    public static final String getPrimitiveString(JsonElement jsonElement, String key){
        JsonElement element = JsonElements.asObject(jsonElement).get(key);
        if(element != null){
            JsonPrimitive primitive = JsonElements.asPrimitive(element);
            if (!(primitive instanceof NullPrimitive) ) {
                return primitive.getContent();
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(String value) {
        return ((value == null) || "".equals(value));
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

    public static final Integer resolveThemeAttribute(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Returns null when the theme does not define the attribute.
        if (theme.resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.resourceId;
        } else {
            return null;
        }
    }

    /**
     * Checks only direct children and returns the first TextView whose text equals title. Two null
     * texts count as equal.
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }

        return null;
    }

    public static String getSystemProperty(final String name) {
        try {
            return System.getProperty(name);
        } catch (final SecurityException e) {
            return null;
        }
    }

    public static void checkArgument(boolean patternIsValid, String errorMessage) {
        if (!patternIsValid) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static final JsonArray getJsonArray(JsonElement $this$jsonArray, String key) {

        RuntimeChecks.requireParameter($this$jsonArray, "<this>");
        JsonElement element = JsonElements.asObject($this$jsonArray).get(key);

        // A missing key gives null. A value that is present but not an array never returns
        // normally.
        if (element == null) {
            return null;
        }
        JsonArray array = (element instanceof JsonArray) ? (JsonArray) element : null;
        if (array == null) {
            JsonElements.typeError(element, "JsonArray");
            // Reached only if typeError returns; throw null then raises NullPointerException.
            throw null;
        }
        return array;
    }

    public static final Boolean getBoolean(JsonElement $this$boolean, String key) {
        JsonElement element = JsonElements.asObject($this$boolean).get(key);

        if (element != null) {
            JsonPrimitive primitive = JsonElements.asPrimitive(element);

            Boolean res = StringParsing.toBooleanOrNull(primitive.getContent());
            // Content that does not parse as a Boolean is an error, not a null.
            if (res == null) {
                throw new IllegalStateException(primitive + " does not represent a Boolean");
            } else {
                return res;
            }
        }

        return null;
    }

    public static final boolean isInstanceOf(Object receiver, TypeReference<?> type) {
        RuntimeChecks.requireParameter(receiver, "<this>");
        RuntimeChecks.requireParameter(type, "type");
        return ClassMapping.toJavaClass(type).isInstance(receiver);
    }

    public static final TagColor getTagColor(FenvoNia $this$tagColor) {
        RuntimeChecks.requireParameter($this$tagColor, "<this>");
        TagColor[] tagColors = TagColor.values();
        // Colour indexes at or past the number of TagColor values fall back to ColorDefault.
        if (($this$tagColor.color >= tagColors.length)) {
            return TagColor.ColorDefault;
        }

        return (tagColors[$this$tagColor.color]);
    }

    public static final Integer getJsonInt(JsonElement jsonElement, String key) {
        JsonElement element = JsonElements.asObject(jsonElement).get(key);
        // A missing key gives null. A present value is read as a primitive and converted to int.
        return element == null ? null : JsonElements.asInt(JsonElements.asPrimitive(element));
    }

    public static final String getString(JsonElement $this$string, String key) {
        RuntimeChecks.requireParameter($this$string, "<this>");

        JsonElement element = JsonElements.asObject($this$string).get(key);
        return (element == null)
                ? null
                : JsonElements.asPrimitive(element).getContent();
    }
}
