/*
 * Connects to Play Billing, caches the premium SKU details and acknowledged purchases in the
 * SkuDatabase, and emits each acknowledged purchase on a relay. start builds a fresh BillingClient
 * and connects. When setup succeeds, it queries SKU details and already owned purchases. Purchases
 * from that query or from onPurchasesUpdated go through processPurchases, which verifies purchased
 * items and acknowledges them. Only a successful acknowledgement saves the purchase and emits a
 * PurchaseDetails. launchPurchaseFlow builds the flow from SKU JSON cached by querySkuDetails, and
 * sets purchaseInProgress, which marks the next emitted purchase.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.billing.model.LocalSkuDetails;
import app.billing.model.PurchaseDao;
import app.billing.model.SkuDetailsDao;
import app.billing.model2.SkuDatabase;
import app.billing.model3.ProductSku;
import app.billing.model3.PurchaseDetails;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.runtime.rx.RxQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;

import timber.log.Timber;

public final class PlayBillingManager implements BillingManager, PurchasesUpdatedListener, BillingClientStateListener {
   /**
    * A new client replaces this one on every start. It is null until start runs, so start must
    * precede stop and launchPurchaseFlow, which dereference it.
    */
   private BillingClient billingClient;
   private final Context context;
   private final SkuDatabase database;
   /**
    * Holds the launchPurchaseFlow database subscriptions. stop clears them, so a pending read is
    * disposed and cannot launch a billing flow afterwards.
    */
   private final CompositeDisposable disposables;
   private final AnalyticsLogger analyticsLogger;
   /**
    * A PublishRelay never terminates and delivers only to current subscribers, so a purchase
    * acknowledged before anyone subscribes is not replayed.
    */
   private final PublishRelay<PurchaseDetails> purchaseRelay;
   /**
    * Set just before a billing flow launches and copied into the next emitted PurchaseDetails. It
    * is cleared after that emission or when the user cancels. Purchases restored at setup
    * therefore carry false unless a flow is pending.
    */
   private boolean purchaseInProgress;

   public PlayBillingManager(Context context, SkuDatabase database, AnalyticsLogger analyticsLogger) {
      this.context = context;
      this.database = database;
      this.analyticsLogger = analyticsLogger;
      this.disposables = new CompositeDisposable();
      PublishRelay<PurchaseDetails> relay = PublishRelay.create();
      this.purchaseRelay = relay;
   }

   /**
    * Acknowledgement is asynchronous. On a non-zero response the purchase is only logged, so it is
    * neither saved nor emitted.
    */
   private final void acknowledgePurchase(final Purchase purchase) {
      AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
      builder.setPurchaseToken(purchase.getPurchaseToken());
      AcknowledgePurchaseParams params = builder.build();
      this.billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
         @Override
         public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() != 0) {
               Timber.d("acknowledgeNonConsumablePurchase response for " + purchase + " is " + billingResult.getDebugMessage());
            } else {
               PurchaseDao purchaseDao = database.purchaseQueries();
               // Only the first SKU of the purchase is stored and emitted; any further SKUs in the
               // same purchase are ignored here.
               String sku = purchase.getSkus().get(0);
               String developerPayload = purchase.getDeveloperPayload();
               String orderId = purchase.getOrderId();
               long purchaseTime = purchase.getPurchaseTime();
               String purchaseToken = purchase.getPurchaseToken();
               String signature = purchase.getSignature();
               purchaseDao.savePurchase(sku, developerPayload, orderId, purchaseTime, purchaseToken, signature);
               // The emission reads purchaseInProgress before the next line clears it; reversing
               // the two would always emit false.
               purchaseRelay.accept(new PurchaseDetails(purchase.getSkus().get(0), purchaseInProgress));
               purchaseInProgress = false;
            }

         }
      });
   }

   /**
    * Checks the signature over the raw purchase JSON with SignatureVerifier. An IOException
    * propagates out of the processing Completable as an error.
    */
   private final boolean isPurchaseValid(Purchase purchase) throws IOException {
      SignatureVerifier verifier = SignatureVerifier.INSTANCE;
      String originalJson = purchase.getOriginalJson();
      String signature = purchase.getSignature();
      return verifier.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", originalJson, signature);
   }

   /**
    * Returns true only when a new connection attempt was started; a ready client is left alone.
    * Every caller in this class ignores the result.
    */
   private final boolean connect() {
      Timber.d("connectToPlayBillingService");
      if (!this.billingClient.isReady()) {
         this.billingClient.startConnection(this);
         return true;
      }

      return false;
   }

   private final void initBillingClient() {
      // Uses the application context so the long-lived client does not hold on to the context
      // passed in.
      BillingClient.Builder builder = BillingClient.newBuilder(this.context.getApplicationContext());
      // The billing library requires pending-purchase support to be enabled before the client is
      // built.
      builder.enablePendingPurchases();
      builder.setListener(this);
      BillingClient client = builder.build();
      this.billingClient = client;
      this.connect();
   }

   /**
    * The work is deferred: nothing runs until the returned Completable is subscribed. Each caller
    * in this class subscribes immediately, so it runs on the calling thread.
    */
   private final Completable processPurchases(final Set<? extends Purchase> purchases) {
      Completable completable = Completable.fromCallable(new Callable<Object>() {
         @Override
         public final Object call() throws IOException {
            this.process();
            return Unit.INSTANCE;
         }

         public final void process() throws IOException {
            Timber.d("processPurchases called");
            // The HashSet collects verified purchases without duplicates before any
            // acknowledgement is sent.
            HashSet<Purchase> validPurchases = new HashSet<>(purchases.size());
            Timber.d("processPurchases newBatch content " + purchases);
            Iterator<? extends Purchase> iterator = purchases.iterator();

            // The outer loop runs exactly once; the return after the second pass ends it.
            while(true) {
               while(iterator.hasNext()) {
                  Purchase purchase = iterator.next();
                  // Purchase states: 1 = purchased, 2 = pending.
                  if (purchase.getPurchaseState() == 1) {
                     if (isPurchaseValid(purchase)) {
                        validPurchases.add(purchase);
                     }
                  } else if (purchase.getPurchaseState() == 2) {
                     Timber.d("Received a pending purchase of SKU: " + purchase.getSkus().get(0));
                  }
               }

               // Acknowledgement starts only after every purchase has been checked. An IOException
               // during verification therefore aborts before any purchase is acknowledged.
               iterator = validPurchases.iterator();

               while(iterator.hasNext()) {
                  Purchase validPurchase = iterator.next();
                  acknowledgePurchase(validPurchase);
               }

               return;
            }
         }
      });
      return completable;
   }

   /**
    * Requests details for the premium SKU only, as an in-app product. Each returned entry is saved
    * with its original JSON, which launchPurchaseFlow later turns back into a SkuDetails.
    */
   private final void querySkuDetails() {
      SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
      builder.setSkusList(CollectionsKt.listOf(ProductSku.Premium.getSku()));
      builder.setType("inapp");
      SkuDetailsParams params = builder.build();
      Timber.d("queryPremiumSkuDetailsAsync");
      this.billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
         @Override
         public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            if (billingResult.getResponseCode() != 0) {
               Timber.i(billingResult.getDebugMessage());
            } else {
               List<SkuDetails> list = skuDetailsList;
               // A null list counts as empty, so a successful but empty response saves nothing.
               if (skuDetailsList == null) {
                  list = CollectionsKt.emptyList();
               }

               if (!list.isEmpty()) {
                  Iterator<SkuDetails> iterator = skuDetailsList.iterator();

                  while(iterator.hasNext()) {
                     SkuDetails skuDetail = iterator.next();
                     SkuDetailsDao skuDetailsDao = database.getSkuDetailQueries();
                     String sku = skuDetail.getSku();
                     String originalJson = skuDetail.getOriginalJson();
                     String type = skuDetail.getType();
                     String title = skuDetail.getTitle();
                     String description = skuDetail.getDescription();
                     String price = skuDetail.getPrice();
                     skuDetailsDao.saveSkuDetails(sku, originalJson, type, title, description, price);
                  }
               }

            }
         }
      });
   }

   /**
    * Runs a synchronous in-app purchase query on the client. A null list leads to an empty set,
    * and processing then completes without acknowledging anything. In that case the count logs as
    * "null".
    */
   private final Completable queryPurchases() {
      Timber.d("queryPurchasesAsync called");
      HashSet<Purchase> purchases = new HashSet<>();
      Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
      StringBuilder builder = (new StringBuilder()).append("queryPurchasesAsync INAPP results: ");
      List<Purchase> purchasesList = purchasesResult.getPurchasesList();
      Integer count = null;
      if (purchasesList != null) {
         count = purchasesList.size();
      }

      Timber.d(builder.append(count).toString());
      List<Purchase> resultList = purchasesResult.getPurchasesList();
      if (resultList != null) {
         purchases.addAll(resultList);
      }

      // Returns the deferred processing; nothing is verified or acknowledged until the caller
      // subscribes.
      return this.processPurchases(purchases);
   }

   @Override
   public Observable<PurchaseDetails> getPurchaseDetails() {
      return this.purchaseRelay;
   }

   @Override
   public void launchPurchaseFlow(final Activity activity, ProductSku sku) {
      // Takes only the first emission of the cached details query and expects exactly one stored
      // row for this SKU. The details must have been saved by querySkuDetails first. Malformed
      // stored JSON raises JSONException inside the consumer.
      Disposable disposable = RxQuery.toObservable(this.database.getSkuDetailQueries().querySkuDetails(sku.getSku())).firstElement().subscribe(new Consumer<Query<? extends LocalSkuDetails>>() {
         @Override
         public final void accept(Query<? extends LocalSkuDetails> query) throws JSONException {
            LocalSkuDetails skuDetails = query.executeAsOne();
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(new SkuDetails(skuDetails.getJson()));
            BillingFlowParams params = builder.build();
            // The flag is set before the flow opens, so the purchase that results from it is
            // emitted with true.
            purchaseInProgress = true;
            billingClient.launchBillingFlow(activity, params);
         }
      });
      // Tracked so that stop can dispose a read that has not yet completed.
      DisposableKt.addTo(disposable, this.disposables);
   }

   @Override
   public void onBillingSetupFinished(BillingResult billingResult) {
      // On any non-zero code the method only logs the debug message; nothing is queried and no
      // reconnect is attempted from here.
      int responseCode = billingResult.getResponseCode();
      if (responseCode != 0) {
         String debugMessage = billingResult.getDebugMessage();
         if (responseCode != 3) {
            Timber.d(debugMessage);
         } else {
            Timber.d(debugMessage);
         }
      } else {
         Timber.d("onBillingSetupFinished successfully");
         this.querySkuDetails();
         // queryPurchases is deferred, so it is subscribed here to actually process the owned
         // purchases.
         this.queryPurchases().subscribe();
      }

   }

   // Response codes: -1 = service disconnected, 0 = OK, 1 = user canceled, 7 = item already owned.
   @Override
   public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
      // Worked cases: -1 reconnects; 0 processes the returned purchases; 1 logs a cancel and
      // clears the flag. 7 (already owned) re-queries owned purchases so the existing one is
      // acknowledged and emitted. Any other code is only logged and leaves purchaseInProgress
      // unchanged.
      int responseCode = billingResult.getResponseCode();
      if (responseCode != -1) {
         Completable completable;
         if (responseCode != 0) {
            if (responseCode == 1) {
               this.analyticsLogger.logPurchaseCanceled();
               this.purchaseInProgress = false;
               return;
            }

            String debugMessage = billingResult.getDebugMessage();
            if (responseCode != 7) {
               Timber.v(debugMessage);
               return;
            }

            Timber.d(debugMessage);
            completable = this.queryPurchases();
         } else {
            // Success is logged before the null check, so an OK result with a null list still
            // counts as a succeeded purchase.
            this.analyticsLogger.logPurchaseSucceeded();
            if (purchases == null) {
               return;
            }

            // Converting to a set drops duplicate purchases before processing.
            completable = this.processPurchases(CollectionsKt.toSet(purchases));
         }

         completable.subscribe();
      } else {
         this.connect();
      }

   }

   @Override
   public void stop() {
      // Pending flow launches are disposed before the connection ends; the ended client is
      // replaced at the next start.
      this.disposables.clear();
      this.billingClient.endConnection();
      Timber.d("startDataSourceConnections");
   }

   @Override
   public void start() {
      Timber.d("startDataSourceConnections");
      // Each start builds and connects a new client instead of reconnecting the one that stop
      // ended.
      this.initBillingClient();
   }

   @Override
   public void onBillingServiceDisconnected() {
      Timber.d("onBillingServiceDisconnected");
      // Reconnects at once, with no delay between attempts.
      this.connect();
   }
}
