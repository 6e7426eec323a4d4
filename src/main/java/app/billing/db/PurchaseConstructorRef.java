/*
 * Wraps the Purchase constructor as a six-argument Kotlin function reference. PurchaseQueries
 * passes INSTANCE to selectBySku as its row mapper, and invoke hands each untyped row to create.
 */
package app.billing.db;

import app.billing.model.Purchase;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PurchaseConstructorRef extends FunctionReference implements Function6 {
    public static final PurchaseConstructorRef INSTANCE = new PurchaseConstructorRef();

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Purchase.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the constructor: three Strings, a long, two Strings, returning void.
        return "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;)V";
    }

    public final Purchase create(String p1, String p2, String p3, long p4, String p5, String p6) {
        // Only the first, fifth and sixth arguments are checked; the second and third may be null,
        // like their nullable table columns.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p5, "p5");
        Intrinsics.checkParameterIsNotNull(p6, "p6");
        return new Purchase(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // The fourth argument arrives boxed and is unboxed through Number.
        return this.create((String) p1, (String) p2, (String) p3, ((Number) p4).longValue(), (String) p5, (String) p6);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    PurchaseConstructorRef() {
        super(6);
    }
}
