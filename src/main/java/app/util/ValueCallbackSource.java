/*
 * Registration point for callbacks that each receive a value of type T.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ValueCallbackSource<T> {
    void addListener(Function1<? super T, Unit> action);
}
