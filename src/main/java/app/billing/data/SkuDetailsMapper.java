package app.billing.data;

import app.billing.model.LocalSkuDetails;
import app.billing.model3.Optional;

import i.b.z.f_2;

import l.c0.d.k_2;

final class SkuDetailsMapper<T, R> implements f_2 {
    public static final SkuDetailsMapper INSTANCE = new SkuDetailsMapper();

    SkuDetailsMapper() {
    }

    public final Optional<LocalSkuDetails> toResult(g.k.a.a<? extends LocalSkuDetails> query) {
        k_2.b(query, "it");
        // A null c() is wrapped rather than dropped, so callers check the Optional's contents.
        return new Optional<>(query.c());
    }

    @Override // i.b.z.f_2
    public Object a(Object obj) {
        return toResult((g.k.a.a) obj);
    }
}
