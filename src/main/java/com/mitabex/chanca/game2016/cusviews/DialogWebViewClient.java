package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitabex.chanca.game2016.BankActivity;
import com.mitabex.chanca.game2016.ServerActivity;

class DialogWebViewClient
        extends WebViewClient {

    final DialogWebview dialogWebview;
    final Context context;

    DialogWebViewClient(DialogWebview dialogWebview, Context context) {
        this.dialogWebview = dialogWebview;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link loads in this same WebView, and returning true keeps any other app from
        // handling it.
        view.loadUrl(url);
        if (context instanceof BankActivity) {
            ((BankActivity) context).showLoading();
        }
        // The checks are independent, so a context that is neither activity just skips the loading
        // indicator.
        if (context instanceof ServerActivity) {
            ((ServerActivity) context).showLoading();
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The WebView stays hidden until a page finishes. hideLoading here pairs with showLoading
        // above.
        dialogWebview.webView.setVisibility(View.VISIBLE);
        if (context instanceof BankActivity) {
            ((BankActivity) context).hideLoading();
        }
        if (context instanceof ServerActivity) {
            ((ServerActivity) context).hideLoading();
        }

    }
}
