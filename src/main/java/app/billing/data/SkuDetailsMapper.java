package app.billing.data;

import app.billing.model.LocalSkuDetails;
import app.billing.model3.Optional;

import com.squareup.sqldelight.Query;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SkuDetailsMapper<T, R> implements Function {
    public static final SkuDetailsMapper INSTANCE = new SkuDetailsMapper();

    SkuDetailsMapper() {
    }

    public final Optional<LocalSkuDetails> toResult(Query<? extends LocalSkuDetails> query) {
        Intrinsics.checkParameterIsNotNull(query, "it");
        // A null executeAsOneOrNull() result is wrapped rather than dropped, so callers check the Optional's contents.
        return new Optional<>(query.executeAsOneOrNull());
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return toResult((Query) obj);
    }
}
