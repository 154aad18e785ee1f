/*
 * Adapts a BillingController to the OnBillingServiceError callback, keeping it with an int kind
 * that run switches on.
 */
package com.mapbox.navigation.core.accounts;

import com.mapbox.common.BillingServiceError;
import com.mapbox.common.OnBillingServiceError;

public final class BillingErrorHandler implements OnBillingServiceError {

    // Selects the BillingController branch; library code the app never builds: each does nothing.
    public final int kind;
    public final BillingController controller;

    /**
     * Both arguments are stored as given; kind is not range-checked, so any value other than 0
     * reaches the default branch.
     */
    public BillingErrorHandler(BillingController controller, int kind) {
        this.kind = kind;
        this.controller=controller;
    }

    @Override
    public final void run(BillingServiceError billingServiceError) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
