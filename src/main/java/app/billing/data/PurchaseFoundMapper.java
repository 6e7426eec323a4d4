/*
 * RxJava mapping function that turns a purchase query into true when it yields a row and false
 * when it yields none.
 */
package app.billing.data;

import com.squareup.sqldelight.Query;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class PurchaseFoundMapper<T, R> implements Function<T, R> {
    public static final PurchaseFoundMapper INSTANCE = new PurchaseFoundMapper();

    PurchaseFoundMapper() {
    }

    public final boolean isPresent(Query<? extends Object> query) {
        Intrinsics.checkParameterIsNotNull(query, "it");
        // Runs the query on every call; more than one matching row makes executeAsOneOrNull throw.
        return query.executeAsOneOrNull() != null;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return Boolean.valueOf(isPresent((Query) obj));
    }
}
