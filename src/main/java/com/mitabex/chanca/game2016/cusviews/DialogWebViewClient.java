package com.mitabex.chanca.game2016.cusviews;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
        // A link on the same site as the page shown loads in this same WebView, where the payment
        // bridge is; a link to any other site opens in the browser. Returning true keeps the
        // WebView from loading it itself.
        Uri link = Uri.parse(url);
        String host = view.getUrl() != null ? Uri.parse(view.getUrl()).getHost() : null;
        if (host == null || !host.equalsIgnoreCase(link.getHost())) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, link));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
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
