package app.billing.db;

import app.billing.model.Purchase;
import l.c0.c.t;
import l.c0.d.j_2;
import l.c0.d.k_2;
import l.c0.d.v;

/**
 * Six-argument reference to the Purchase constructor, used by queryPurchase to map rows.
 */
final class PurchaseConstructorRef extends j_2 implements t {
    public static final PurchaseConstructorRef INSTANCE = new PurchaseConstructorRef();

    @Override
    public final l.g0.c h() {
        return v.a(Purchase.class);
    }

    @Override
    public final String j() {
        // JVM descriptor of Purchase(String, String, String, long, String, String). It must match
        // create's parameters.
        return "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;)V";
    }

    public final Purchase create(String p1, String p2, String p3, long p4, String p5, String p6) {
        k_2.b(p1, "p1");
        k_2.b(p5, "p5");
        k_2.b(p6, "p6");
        return new Purchase(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object a(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // p4 is unboxed through Number, so any boxed number works. A null p4 throws
        // NullPointerException.
        return this.create((String) p1, (String) p2, (String) p3, ((Number) p4).longValue(), (String) p5, (String) p6);
    }

    @Override
    public final String f() {
        return "<init>";
    }

    PurchaseConstructorRef() {
        // Arity 6 matches the six parameters of a.
        super(6);
    }
}
