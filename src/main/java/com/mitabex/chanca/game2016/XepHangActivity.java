/*
 * Ranking screen. On creation it loads saved credentials, looks up connection details for the
 * CaNhan zone and joins that zone with a new LobbyController. The controller's callbacks drive the
 * rest. onItemUpdated asks for the rank lists, and onItemLists stores both lists and posts the top
 * list to the list view on the UI thread. Back leads to returnToServer, which disconnects and
 * opens ServerActivity.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;
import com.mitabex.chanca.util.VipRanks;
import app.game.core.model.LoginInfo;
import app.game.core.model.ShopItem;
import app.game.socket.LobbyController;
import app.game.socket.SessionManager;

import java.util.List;

public class XepHangActivity extends BaseActivity implements LobbyController.LobbyCallback {
    private String zoneName = "CaNhan";
    private LobbyController gameConnection;
    ListView resultList;
    ImageView closeButton;
    private String username;
    private String password;
    private List<ShopItem> topRanks;
    private List<ShopItem> personalRanks;

    /**
     * Disconnects only if a connection exists, because requestRanking leaves gameConnection null
     * when no zone entry is found. Calling finish first removes this screen before ServerActivity
     * starts.
     */
    final void returnToServer() {
        if (gameConnection != null) {
            gameConnection.disconnect();
        }
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in, R.anim.animation_right_out);
    }

    private void requestRanking() {
        // If zoneName has no entry, nothing connects and the list stays empty.
        LoginInfo loginInfo = VipRanks.findItemByName(this, zoneName);
        if (loginInfo == null) {
            return;
        }
        Log.d("dev", "" + loginInfo);
        // The shared session is cleared before the new controller is created, so the join starts
        // from an empty session.
        SessionManager.getInstance().clear();
        gameConnection = new LobbyController();
        gameConnection.attachContext(this);
        gameConnection.joinZoneRoom(loginInfo, username, password, zoneName, 1);
    }

    private void showRanking(List<ShopItem> listItems) {
        // A null list is skipped. runOnUiThread lets this method be called from any thread, since
        // RankingListTask updates views.
        if (listItems == null) return;
        runOnUiThread(new RankingListTask(this, listItems));
    }

    private void loadCredentials() {
        // Missing values fall back to empty strings, and the join is still attempted with them.
        SharedPreferences sharedPreferences = getSharedPreferences("user_info_chanhd", MODE_PRIVATE);
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        requestRanking();
    }

    private void requestRankLists() {
        gameConnection.requestRankLists();
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onProfileLoaded(ShopItem shopItem) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onItemLists(List<ShopItem> personalItems, List<ShopItem> topItems) {
        topRanks = topItems;
        personalRanks = personalItems;
        showRanking(topItems);
    }

    @Override
    public void onNotice(int key, String message) {
    }

    /**
     * Each item update triggers a fresh request for the rank lists, and the answer arrives in
     * onItemLists.
     */
    @Override
    public void onItemUpdated(ShopItem items) {
        requestRankLists();
    }

    @Override
    public void onErrorMessage(String message) {
    }

    @Override
    public void onBackPressed() {
        returnToServer();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.xephangview);
        ScreenScaler.applyScale(this, findViewById(R.id.bgMain_xephangview), false);
        resultList = findViewById(R.id.lv_list_xephangview);
        closeButton = findViewById(R.id.btn_close_xephangview);
        closeButton.setOnTouchListener(new XepHangTouchListener(this));
        // On a new instance topRanks is still null here, so this call returns without posting
        // anything.
        showRanking(topRanks);
        loadCredentials();
    }
}
