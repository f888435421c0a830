// Stand-in for the Vungle publisher SDK's com.vungle.publisher.AdConfig (host: video ads).
// It only holds what the code sets; no ad is ever shown with it.
package com.vungle.publisher;

public class AdConfig {
    boolean incentivized;
    String cancelDialogTitle;
    String cancelDialogBodyText;
    String cancelDialogCloseButtonText;
    String cancelDialogKeepWatchingButtonText;
    String incentivizedUserId;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setIncentivizedCancelDialogTitle(String text) {
        this.cancelDialogTitle = text;
    }

    public void setIncentivizedCancelDialogBodyText(String text) {
        this.cancelDialogBodyText = text;
    }

    public void setIncentivizedCancelDialogCloseButtonText(String text) {
        this.cancelDialogCloseButtonText = text;
    }

    public void setIncentivizedCancelDialogKeepWatchingButtonText(String text) {
        this.cancelDialogKeepWatchingButtonText = text;
    }

    public void setIncentivizedUserId(String userId) {
        this.incentivizedUserId = userId;
    }
}
