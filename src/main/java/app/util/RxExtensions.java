package app.util;

import i.b.k_2;
import i.b.z.g_2;

public final class RxExtensions {
    public static final <T, U> k_2<T> notOfType(k_2<T> source, Class<U> clazz) {
        l.c0.d.k_2.b(source, "$this$notOfType");
        l.c0.d.k_2.b(clazz, "clazz");
        k_2<T> filtered = source.a(new g_2() {
            @Override
            public final boolean test(Object it) {
                l.c0.d.k_2.b(it, "it");
                // With clazz Number, "a" passes while 1 is dropped, and subclass instances are
                // dropped too.
                return !clazz.isInstance(it);
            }
        });
        l.c0.d.k_2.a((Object) filtered, "filter { !clazz.isInstance(it) }");
        return filtered;
    }
}
