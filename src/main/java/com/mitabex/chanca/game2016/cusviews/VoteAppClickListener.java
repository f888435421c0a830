/*
 * Rate-app handler for InfoUserView: a click opens a market-scheme page for the running package
 * through an ACTION_VIEW intent.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store so the player can rate it.
 */
class VoteAppClickListener implements View.OnClickListener {
    final InfoUserView owner;
    VoteAppClickListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }
    @Override
    public void onClick(View view) {
        // The package name comes from owner's context at click time.
        owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + owner.getContext().getPackageName())));
    }
}
