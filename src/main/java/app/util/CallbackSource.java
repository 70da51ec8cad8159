/*
 * Registration point for no-argument callbacks; each implementer decides how they are stored.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CallbackSource {
    void addListener(Function0<Unit> action);
}
