// Stand-in for Google Play Billing, with no store behind it. It answers on the main looper, as the
// library does. Every product asked for exists; a purchase flow answers that the user cancelled,
// unless a test's own call to payNextPurchase made the next one come back paid, with that product.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static boolean payNext;
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For a test's own call only: the next purchase flow comes back paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        later(() -> {
            connected = true;
            // Setup always succeeds at once here, while the library can answer with an error code
            // instead.
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (connected) {
            // Every SKU asked for comes back, whatever its type, while the library returns only
            // products set up in the store.
            for (String sku : params.skus) {
                details.add(new SkuDetails(sku));
            }
        }
        int code = connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        later(() -> responseListener.onSkuDetailsResponse(new BillingResult(code), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = payNext;
        payNext = false;
        Purchase purchase = new Purchase(params.skuDetails.getSku());
        later(() -> listener.onPurchasesUpdated(
                new BillingResult(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                paid ? Collections.singletonList(purchase) : null));
        // The connection is not checked here, while the library refuses a flow when it is not
        // connected.
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
