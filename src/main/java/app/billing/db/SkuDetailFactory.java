package app.billing.db;

import app.billing.model.LocalSkuDetails;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to the six-String LocalSkuDetails.Impl constructor, kept as a single shared
 * INSTANCE for use as a row mapper.
 */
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
        // This descriptor must describe the same six-String constructor that invoke calls, or
        // reflection on the reference resolves the wrong member.
        return "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    public final LocalSkuDetails.Impl invoke(String p1, String p2, String p3, String p4, String p5, String p6) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        Intrinsics.checkParameterIsNotNull(p3, "p3");
        Intrinsics.checkParameterIsNotNull(p4, "p4");
        Intrinsics.checkParameterIsNotNull(p5, "p5");
        Intrinsics.checkParameterIsNotNull(p6, "p6");
        return new LocalSkuDetails.Impl(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return invoke((String) p1, (String) p2, (String) p3, (String) p4, (String) p5, (String) p6);
    }
}
