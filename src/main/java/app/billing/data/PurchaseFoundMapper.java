package app.billing.data;

import i.b.z.f_2;

import l.c0.d.k_2;

final class PurchaseFoundMapper<T, R> implements f_2<T, R> {
    public static final PurchaseFoundMapper INSTANCE = new PurchaseFoundMapper();

    PurchaseFoundMapper() {
    }

    public final boolean isPresent(g.k.a.a<? extends Object> query) {
        k_2.b(query, "it");
        // Only presence matters: any non-null c() gives true, null gives false.
        return query.c() != null;
    }

    @Override // i.b.z.f_2
    public Object a(Object obj) {
        return Boolean.valueOf(isPresent((g.k.a.a) obj));
    }
}
