/*
 * Billing store contract whose default AppStore callbacks tie the connection to app visibility:
 * foreground calls start and background calls stop. Purchase results arrive through
 * getPurchaseDetails.
 */
package app.billing;

import android.app.Activity;

import app.billing.model3.ProductSku;
import app.billing.model3.PurchaseDetails;
import com.app.store.AppStore;

import io.reactivex.Observable;

public interface BillingManager extends AppStore {
   Observable<PurchaseDetails> getPurchaseDetails();

   void launchPurchaseFlow(Activity activity, ProductSku sku);

   void start();

   void stop();

   @Override
   default void onAppForeground() {
      start();
   }

   @Override
   default void onAppBackground() {
      stop();
   }
}
