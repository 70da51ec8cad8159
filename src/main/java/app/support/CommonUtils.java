/*
 * Static helpers with no shared state: animation timing, quiet socket closing, string-filter
 * matching, week-day date shifting, property-name parsing from method names, field reads on
 * kotlinx.serialization JSON trees, theme and toolbar lookups, and small argument checks. Each
 * JSON reader first views the given element as an object and then looks up a key. An absent key
 * gives null, while a value of the wrong shape makes the library call throw. Lesson tags map to
 * display colors by index.
 */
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

import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag;
import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.TagColor;

import java.time.DayOfWeek;
import java.time.LocalDate;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;
import kotlin.reflect.KClass;

public class CommonUtils {

    /**
     * Makes the set last as long as its longest member's start delay plus duration by inserting a
     * no-op ValueAnimator of that length at index 0. animatorList is changed in place, so it must
     * be mutable. Example: members of 100 ms delay + 300 ms and 0 + 250 ms give a 400 ms filler.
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

    /**
     * A null socket is ignored, and any IOException from close is swallowed.
     */
    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (final IOException ex) {
            // ignore
        }
    }

    public static final boolean containsString(Iterable<String> filter, String value) {
        Iterator<String> iterator = filter.iterator();
        // an empty list matches anything
        if (!iterator.hasNext()) {
            return true;
        }
        do {
            if (Intrinsics.areEqual(iterator.next(), value)) {
                return true;
            }
        } while (iterator.hasNext());
        return false;
    }

    /**
     * Returns true when any element of values equals any element of filter. With a non-empty
     * filter and an empty values, the first inner check returns false at once.
     */
    public static final boolean containsAny(Iterable<String> filter, Iterable<String> values) {
        Iterator<String> filterIterator = filter.iterator();
        // an empty first list matches anything
        if (!filterIterator.hasNext()) {
            return true;
        }
        do {
            Iterator<String> valueIterator = values.iterator();
            if (!valueIterator.hasNext()) {
                return false;
            }
            String filterValue = filterIterator.next();
            do {
                if (Intrinsics.areEqual(valueIterator.next(), filterValue)) {
                    return true;
                }
            } while (valueIterator.hasNext());
        } while (filterIterator.hasNext());
        return false;
    }

    /**
     * Shifts the date within its Monday-to-Sunday week by the difference of ISO day numbers, so
     * the result can fall before or after the input. Example: a Wednesday (3) moved to Monday (1)
     * gives a difference of -2, two days earlier.
     */
    public static final LocalDate moveToDayOfWeek(final LocalDate localDate, final DayOfWeek dayOfWeek) {
        Intrinsics.checkNotNullParameter(localDate, "<this>");
        Intrinsics.checkNotNullParameter(dayOfWeek, "day");
        DayOfWeek currentDayOfWeek = localDate.getDayOfWeek();
        int difference = dayOfWeek.getValue() - currentDayOfWeek.getValue();
        LocalDate shiftedDate = localDate.plusDays(difference);
        Intrinsics.checkNotNullExpressionValue(shiftedDate, "this.plusDays(diff.toLong())");
        return shiftedDate;
    }

    /**
     * Strips the first matching prefix, tried in the order get, set, is, add, and decapitalizes
     * the rest. Returns null if no prefix matches. Example: isEnabled gives enabled, and getURL
     * gives URL.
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

    /**
     * Lowercases only the first character. A string whose first two characters are both uppercase
     * is returned unchanged, so Name becomes name while URL stays URL.
     */
    public static String decapitalize(String string) {
        if (string == null) {
            return null;
        }
        if (string.isEmpty()) {
            return string;
        }
        if (string.length() > 1 && Character.isUpperCase(string.charAt(1)) &&
                Character.isUpperCase(string.charAt(0))) {
            return string;
        }
        char[] chars = string.toCharArray();
        chars[0] = Character.toLowerCase(chars[0]);
        return new String(chars);
    }

    /**
     * Returns the index of the earliest '.' or '$' at or after start, or -1 if neither occurs.
     * Example: a$b.c searched from 0 gives 1.
     */
    public static int indexOfSeparator(String name, int start) {
        int dotIndex = name.indexOf('.', start);
        int dollarIndex = name.indexOf('$', start);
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

    public static void appendIndent(StringBuilder sb, int indent) {
        for(int i = 0; i < indent; ++i) {
            sb.append('\t');
        }
    }

    /**
     * Accepts true or false in any case after trimming surrounding whitespace. Null or any other
     * text gives defaultValue, so ' TRUE ' is true and 'yes' falls back to the default.
     */
    public static boolean parseBooleanOr(String value, boolean defaultValue) {
        if(value == null) {
            return defaultValue;
        }
        String trimmedValue = value.trim();
        if("true".equalsIgnoreCase(trimmedValue)) {
            return true;
        }
        if("false".equalsIgnoreCase(trimmedValue)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * Returns the key's primitive content, or null when the key is absent or holds JSON null. A
     * nested object or array under the key makes getJsonPrimitive throw.
     */
    public static final String getPrimitiveString(JsonElement jsonElement, String key){
        JsonElement element = JsonElementKt.getJsonObject(jsonElement).get(key);
        if(element != null){
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            if (!(primitive instanceof JsonNull) ) {
                return primitive.getContent();
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(String value) {
        return ((value == null) || "".equals(value));
    }

    /**
     * Resolves the attribute through the context's theme, following references, and returns the
     * resulting resource id. Returns null when the theme does not define the attribute.
     */
    public static final Integer resolveThemeAttribute(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.resourceId;
        } else {
            return null;
        }
    }

    /**
     * Searches only the toolbar's direct children and returns the first TextView whose text equals
     * title, or null if none matches.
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

    /**
     * Returns null both when the property is unset and when reading it raises SecurityException.
     */
    public static String getSystemProperty(final String name) {
        try {
            return System.getProperty(name);
        } catch (final SecurityException e) {
            return null;
        }
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns null for an absent key. A present value that is not a JsonArray is passed to
     * getJsonArray, which throws for a non-array element.
     */
    public static final JsonArray getJsonArray(JsonElement jsonElement, String key) {

        Intrinsics.checkNotNullParameter(jsonElement, "<this>");
        JsonElement element = JsonElementKt.getJsonObject(jsonElement).get(key);

        if (element == null) {
            return null;
        }
        JsonArray array = (element instanceof JsonArray) ? (JsonArray) element : null;
        if (array == null) {
            JsonElementKt.getJsonArray(element);
            // Reached only if getJsonArray returns; throw null then raises NullPointerException.
            throw null;
        }
        return array;
    }

    /**
     * Only the exact texts true and false convert, because toBooleanStrictOrNull is
     * case-sensitive. Any other primitive content throws IllegalStateException, and an absent key
     * gives null.
     */
    public static final Boolean getBoolean(JsonElement jsonElement, String key) {
        JsonElement element = JsonElementKt.getJsonObject(jsonElement).get(key);

        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);

            Boolean res = StringsKt.toBooleanStrictOrNull(primitive.getContent());
            if (res == null) {
                throw new IllegalStateException(primitive + " does not represent a Boolean");
            } else {
                return res;
            }
        }

        return null;
    }

    /**
     * Converts the Kotlin class to its Java class and tests the receiver with Class.isInstance, so
     * subclasses and implementing classes also match.
     */
    public static final boolean isInstanceOf(Object receiver, KClass<?> type) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        return JvmClassMappingKt.getJavaClass(type).isInstance(receiver);
    }

    /**
     * Uses the tag's color number as an index into TagColor's declaration order. A number equal to
     * or greater than the count of constants yields ColorDefault.
     */
    public static final TagColor getTagColor(LessonTag tag) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
        TagColor[] tagColors = TagColor.values();
        if ((tag.color >= tagColors.length)) {
            return TagColor.ColorDefault;
        }

        return (tagColors[tag.color]);
    }

    /**
     * Returns null when the key is absent. Otherwise the primitive content is parsed as an int,
     * which throws when the content is not an integer.
     */
    public static final Integer getJsonInt(JsonElement jsonElement, String key) {
        JsonElement element = JsonElementKt.getJsonObject(jsonElement).get(key);
        return element == null ? null : JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element));
    }

    /**
     * Unlike getPrimitiveString, this does not filter out a JSON null value, so the content text
     * null is returned as a string.
     */
    public static final String getString(JsonElement jsonElement, String key) {
        Intrinsics.checkNotNullParameter(jsonElement, "<this>");

        JsonElement element = JsonElementKt.getJsonObject(jsonElement).get(key);
        return (element == null)
                ? null
                : JsonElementKt.getJsonPrimitive(element).getContent();
    }
}
