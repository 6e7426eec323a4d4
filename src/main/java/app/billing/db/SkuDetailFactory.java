/*
 * Acts as a function reference to the six-string constructor of LocalSkuDetails.Impl, so a query
 * can turn each row's columns into a model object. querySkuDetails passes the shared INSTANCE to
 * selectBySku, and SkuRowMapper then calls invoke with the values read from the cursor.
 */
package app.billing.db;

import app.billing.model.LocalSkuDetails;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SkuDetailFactory extends FunctionReference implements Function6 {
    public static final SkuDetailFactory INSTANCE = new SkuDetailFactory();

    SkuDetailFactory() {
        super(6);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LocalSkuDetails.Impl.class);
    }

    @Override
    public final String getSignature() {
        // Reflection metadata giving the JVM descriptor of a constructor that takes six Strings
        // and returns void, matching the arguments of invoke.
        return "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    public final LocalSkuDetails.Impl invoke(String sku, String json, String type, String title, String description, String price) {
        Intrinsics.checkParameterIsNotNull(sku, "p1");
        Intrinsics.checkParameterIsNotNull(json, "p2");
        Intrinsics.checkParameterIsNotNull(type, "p3");
        Intrinsics.checkParameterIsNotNull(title, "p4");
        Intrinsics.checkParameterIsNotNull(description, "p5");
        Intrinsics.checkParameterIsNotNull(price, "p6");
        return new LocalSkuDetails.Impl(sku, json, type, title, description, price);
    }

    @Override
    public Object invoke(Object sku, Object json, Object type, Object title, Object description, Object price) {
        // Casts each argument to String, so a non-String argument fails with ClassCastException
        // before any null check runs.
        return invoke((String) sku, (String) json, (String) type, (String) title, (String) description, (String) price);
    }
}
