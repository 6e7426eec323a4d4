/*
 * Supplies purchase state for the Premium SKU from the local SKU database as reactive streams.
 * Each method turns a SQLDelight query into an Observable that emits the query on subscription and
 * again whenever its tables change. It then maps each emission: SkuDetailsMapper wraps the single
 * row in an Optional, and PurchaseFoundMapper reduces the purchase query to whether a row exists.
 */
package app.billing.data;

import app.billing.model.LocalSkuDetails;
import app.billing.model2.SkuDatabase;
import app.billing.model3.Optional;
import app.billing.model3.ProductSku;
import app.billing.state.PurchaseStateSource;
import com.squareup.sqldelight.runtime.rx.RxQuery;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BillingRepository implements PurchaseStateSource {
    private final SkuDatabase database;

    public BillingRepository(SkuDatabase skuDatabase) {
        Intrinsics.checkParameterIsNotNull(skuDatabase, "database");
        this.database = skuDatabase;
    }

    @Override // app.billing.state.PurchaseStateSource
    public Observable<Optional<LocalSkuDetails>> getSkuDetails() {
        // The query runs again on each emission, so subscribers see an empty Optional until a
        // details row for the SKU is saved, then the saved row.
        Observable details = RxQuery.toObservable(this.database.getSkuDetailQueries().querySkuDetails(ProductSku.Premium.getSku())).map(SkuDetailsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(details, "database.skuDetailQuerie…t.executeAsOneOrNull()) }");
        return details;
    }

    @Override // app.billing.state.PurchaseStateSource
    public Observable<Boolean> isPurchased() {
        Observable purchased = RxQuery.toObservable(this.database.purchaseQueries().queryPurchase(ProductSku.Premium.getSku())).map(PurchaseFoundMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(purchased, "database.purchaseQueries…l() != null\n            }");
        return purchased;
    }
}
