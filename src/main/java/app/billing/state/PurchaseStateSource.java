/*
 * Exposes two streams: one of optional stored sku details and one of the purchased state.
 */
package app.billing.state;

import app.billing.model.LocalSkuDetails;
import app.billing.model3.Optional;
import io.reactivex.Observable;

public interface PurchaseStateSource {
    Observable<Optional<LocalSkuDetails>> getSkuDetails();

    Observable<Boolean> isPurchased();
}
