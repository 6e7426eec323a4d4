package app.billing;

import android.app.Activity;

import app.billing.model3.ProductSku;
import app.billing.model3.PurchaseDetails;

import io.reactivex.Observable;

/**
 * Call start before launchPurchaseFlow; stop ends the connection that start opened.
 */
public interface BillingManager {
   Observable<PurchaseDetails> getPurchaseDetails();

   void launchPurchaseFlow(Activity activity, ProductSku sku);

   void start();

   void stop();
}
