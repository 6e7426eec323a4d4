package app.billing.data;

import app.billing.model.LocalSkuDetails;
import app.billing.model2.SkuDatabase;
import app.billing.model3.Optional;
import app.billing.model3.ProductSku;
import app.billing.state.PurchaseStateSource;

import l.c0.d.k_2;

public final class BillingRepository implements PurchaseStateSource {
    private final SkuDatabase database;

    public BillingRepository(SkuDatabase skuDatabase) {
        k_2.b(skuDatabase, "database");
        this.database = skuDatabase;
    }

    @Override // app.billing.state.PurchaseStateSource
    public i.b.k_2<Optional<LocalSkuDetails>> getSkuDetails() {
        // Only the Premium SKU is queried; each result is wrapped by SkuDetailsMapper into an
        // Optional.
        i.b.k_2 details = g.k.a.g.a.c.a(this.database.skuDetailsQueries().querySkuDetails(ProductSku.Premium.getSku()), null, 1, null).c(SkuDetailsMapper.INSTANCE);
        k_2.a(details, "database.skuDetailQuerie…t.executeAsOneOrNull()) }");
        return details;
    }

    @Override // app.billing.state.PurchaseStateSource
    public i.b.k_2<Boolean> getPurchased() {
        // Emits true when a Premium purchase row exists; the row's contents are never read.
        i.b.k_2 purchased = g.k.a.g.a.c.a(this.database.purchaseQueries().queryPurchase(ProductSku.Premium.getSku()), null, 1, null).c(PurchaseFoundMapper.INSTANCE);
        k_2.a(purchased, "database.purchaseQueries…l() != null\n            }");
        return purchased;
    }
}
