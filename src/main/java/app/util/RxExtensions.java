/*
 * Adds notOfType, the complement of RxJava's ofType: it passes only the items that are not
 * instances of clazz.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class RxExtensions {
    public static final <T, U> Observable<T> notOfType(Observable<T> source, Class<U> clazz) {
        Intrinsics.checkParameterIsNotNull(source, "$this$notOfType");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Observable<T> filtered = source.filter(new Predicate() {
            @Override
            public final boolean test(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // isInstance also matches subclasses, so with clazz Init, the items Init, SubInit
                // and Click leave only Click.
                return !clazz.isInstance(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(filtered, "filter { !clazz.isInstance(it) }");
        return filtered;
    }
}
