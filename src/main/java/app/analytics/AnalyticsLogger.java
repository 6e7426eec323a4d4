/*
 * Turns app interactions into named analytics events. Each public method packs its argument, if
 * any, into a Bundle under a fixed key and hands the event to the private logEvent. logEvent
 * writes a Timber debug line and then forwards the event to the FirebaseAnalytics instance
 * obtained in the constructor. Events without arguments pass a null Bundle. The three
 * AnalyticsHelper overrides map lifecycle and intro callbacks onto existing event methods, so
 * interface callers and direct callers produce the same event names.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.app.analytics.AnalyticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger implements AnalyticsHelper {
   /**
    * Fetched once per logger with getInstance on the given Context; every event in this class goes
    * out through this one reference.
    */
   private final FirebaseAnalytics analytics;

   public AnalyticsLogger(Context context) {
      this.analytics = FirebaseAnalytics.getInstance(context);
   }

   /**
    * This is the single switch consulted by logEvent; as written it returns true, so every event
    * is sent to Firebase.
    */
   private final boolean isEnabled() {
      return true;
   }

   /**
    * The debug line is written before the enabled check, so events still appear in the log even
    * when sending is switched off. A null params prints as "null" in that line and is passed to
    * Firebase as an event with no parameters.
    */
   private final void logEvent(String name, Bundle params) {
      timber.log.Timber.d("Log event: " + name + ", params = " + params);
      if (this.isEnabled()) {
         this.analytics.logEvent(name, params);
      }

   }

   /**
    * Each parameter event builds a fresh Bundle with exactly one entry; for example
    * logChangeColumns(3) sends event "change_columns" with columns = 3.
    */
   public final void logChangeColumns(int columns) {
      Bundle params = new Bundle();
      params.putInt("columns", columns);
      this.logEvent("change_columns", params);
   }

   public final void logChangeDirection(String direction) {
      Bundle params = new Bundle();
      params.putString("direction", direction);
      this.logEvent("change_direction", params);
   }

   public final void logChangeFrameWidth(int width) {
      Bundle params = new Bundle();
      params.putInt("width", width);
      this.logEvent("change_frame_width", params);
   }

   public final void logChangeOrientation(String orientation) {
      Bundle params = new Bundle();
      params.putString("orientation", orientation);
      this.logEvent("change_orientation", params);
   }

   public final void logChangeRows(int rows) {
      Bundle params = new Bundle();
      params.putInt("rows", rows);
      this.logEvent("change_rows", params);
   }

   /**
    * The parameter keys in the skip events use snake_case ("skip_end", "skip_start"), matching
    * their event names.
    */
   public final void logChangeSkipEnd(int skipEnd) {
      Bundle params = new Bundle();
      params.putInt("skip_end", skipEnd);
      this.logEvent("change_skip_end", params);
   }

   public final void logChangeSkipStart(int skipStart) {
      Bundle params = new Bundle();
      params.putInt("skip_start", skipStart);
      this.logEvent("change_skip_start", params);
   }

   public final void logChangeSlicesNumber(int slices) {
      Bundle params = new Bundle();
      params.putInt("slices", slices);
      this.logEvent("change_slices_number", params);
   }

   /**
    * Events without data pass null rather than an empty Bundle; logEvent treats both the same when
    * sending.
    */
   public final void logChooseVideo() {
      this.logEvent("choose_video", null);
   }

   public final void logClickAbout(String origin) {
      Bundle params = new Bundle();
      params.putString("origin", origin);
      this.logEvent("click_about", params);
   }

   public final void logClickBackButton() {
      this.logEvent("click_back_button", null);
   }

   public final void logClickChangelog() {
      this.logEvent("click_changelog", null);
   }

   public final void logClickFormCta() {
      this.logEvent("click_form_cta", null);
   }

   public final void logClickHomeGrid() {
      this.logEvent("click_home_grid", null);
   }

   public final void logClickHomeTimeslice() {
      this.logEvent("click_home_timeslice", null);
   }

   public final void logClickIntroCta() {
      this.logEvent("click_intro_cta", null);
   }

   public final void logClickNavigateUp() {
      this.logEvent("click_navigate_up", null);
   }

   public final void logClickOpenImage() {
      this.logEvent("click_open_image", null);
   }

   public final void logClickPickVideo() {
      this.logEvent("click_pick_video", null);
   }

   public final void logClickRateApp() {
      this.logEvent("click_rate_app", null);
   }

   public final void logClickSaveImage() {
      this.logEvent("click_save_image", null);
   }

   public final void logClickSendFeedback() {
      this.logEvent("click_send_feedback", null);
   }

   public final void logClickShareApp() {
      this.logEvent("click_share_app", null);
   }

   public final void logClickShareImage() {
      this.logEvent("click_share_image", null);
   }

   /**
    * The key is the camelCase "analyticName", unlike the snake_case keys elsewhere;
    * logClosedUpgradeDialog uses the same key, so both upgrade events carry an identically named
    * parameter.
    */
   public final void logClickUpgradeToPremium(String analyticName) {
      Bundle params = new Bundle();
      params.putString("analyticName", analyticName);
      this.logEvent("click_upgrade_to_premium", params);
   }

   /**
    * The event name is longer than the method name suggests: "closed_upgrade_to_premium_dialog".
    */
   public final void logClosedUpgradeDialog(String analyticName) {
      Bundle params = new Bundle();
      params.putString("analyticName", analyticName);
      this.logEvent("closed_upgrade_to_premium_dialog", params);
   }

   public final void logDeclinedStoragePermission() {
      this.logEvent("declined_storage_permission", null);
   }

   public final void logEnterBackground() {
      this.logEvent("enter_background", null);
   }

   public final void logEnterForeground() {
      this.logEvent("enter_foreground", null);
   }

   public final void logImageCreationCompleted() {
      this.logEvent("image_creation_completed", null);
   }

   public final void logPurchaseCanceled() {
      this.logEvent("purchase_canceled", null);
   }

   public final void logPurchaseSucceeded() {
      this.logEvent("purchase_succeeded", null);
   }

   /**
    * The flag is stored with putBoolean, so the parameter keeps boolean type rather than being
    * turned into a number or string.
    */
   public final void logToggleWatermark(boolean checked) {
      Bundle params = new Bundle();
      params.putBoolean("checked", checked);
      this.logEvent("toggle_watermark", params);
   }

   /**
    * Lifecycle hooks from AnalyticsHelper reuse the event methods, so foreground and background
    * transitions log "enter_foreground" and "enter_background".
    */
   @Override
   public final void onAppForeground() {
      this.logEnterForeground();
   }

   @Override
   public final void onAppBackground() {
      this.logEnterBackground();
   }

   /**
    * The intro start click is recorded under the same event name as logClickIntroCta,
    * "click_intro_cta".
    */
   @Override
   public final void logIntroStartClick() {
      this.logClickIntroCta();
   }
}
