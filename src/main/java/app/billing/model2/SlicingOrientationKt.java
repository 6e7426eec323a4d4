package app.billing.model2;

import l.c0.d.k_2;
import l.l_2;

public final class SlicingOrientationKt {
    /**
     * Returns fixed literals, so renaming Vertical or Horizontal leaves the reported names
     * unchanged.
     */
    public static final String analyticsName(SlicingOrientation $this$analyticsName) {
        k_2.b($this$analyticsName, "$this$analyticsName");
        String name;
        switch ($this$analyticsName) {
            case Vertical:
                name = "vertical";
                break;
            case Horizontal:
                name = "horizontal";
                break;
            // Reached only by a constant that has no case here.
            default:
                throw new l_2();
        }

        return name;
    }
}
