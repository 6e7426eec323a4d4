package app.billing.model2;

import l.c0.d.k_2;
import l.l_2;

public final class TextDirectionKt {
    /**
     * LTR gives "vertical" and RTL gives "horizontal", the same strings SlicingOrientation
     * reports.
     */
    public static final String analyticsName(TextDirection $this$analyticsName) {
        k_2.b($this$analyticsName, "$this$analyticsName");
        String name;
        switch ($this$analyticsName) {
            case LTR:
                name = "vertical";
                break;
            case RTL:
                name = "horizontal";
                break;
            // Reached only by a constant that has no case here.
            default:
                throw new l_2();
        }

        return name;
    }
}
