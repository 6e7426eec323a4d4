package app.billing.state;

import app.billing.model.LocalSkuDetails;
import app.billing.model3.Optional;
import i.b.k_2;

public interface PurchaseStateSource {
    /**
     * Sku details arrive wrapped in Optional, so absence is an empty value, not null.
     */
    k_2<Optional<LocalSkuDetails>> getSkuDetails();

    k_2<Boolean> isPurchased();
}
