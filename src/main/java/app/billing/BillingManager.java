package app.billing;

import android.app.Activity;

import app.billing.model3.ProductSku;
import app.billing.model3.PurchaseDetails;

import i.b.k_2;

/**
 * Call start before launchPurchaseFlow; stop ends the connection that start opened.
 */
public interface BillingManager {
   k_2<PurchaseDetails> getPurchaseDetails();

   void launchPurchaseFlow(Activity activity, ProductSku sku);

   void start();

   void stop();
}
