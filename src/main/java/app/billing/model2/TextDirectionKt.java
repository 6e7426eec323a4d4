/*
 * Maps each TextDirection constant to a fixed lowercase label string.
 */
package app.billing.model2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class TextDirectionKt {
    public static final String analyticsName(TextDirection textDirection) {
        Intrinsics.checkParameterIsNotNull(textDirection, "$this$analyticsName");
        String name;
        switch (textDirection) {
            case LTR:
                name = "vertical";
                break;
            case RTL:
                name = "horizontal";
                break;
            // A constant added to TextDirection but not to this switch ends up here and throws
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }
}
