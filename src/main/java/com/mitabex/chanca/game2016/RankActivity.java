/*
 * Shows rank lists fetched over a lobby connection. onCreate builds the screen and a spinner,
 * loadCredentials reads the saved username and password, and connectToServer joins the zone named
 * by zoneName through a new LobbyController. The controller reports back through the LobbyCallback
 * methods. onItemLists stores the money and experience lists and shows the experience one, errors
 * and notices become dialogs or toasts, and an item update asks for the lists again. Back
 * navigation disconnects and returns to ServerActivity.
 */
package com.mitabex.chanca.game2016;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import java.util.List;

import app.game.socket.LobbyController;
import app.game.socket.SessionManager;
import app.game.core.model.LoginInfo;
import app.game.core.model.ShopItem;

public class RankActivity extends BaseActivity implements app.game.socket.LobbyController.LobbyCallback {

    /**
     * Created in connectToServer. It stays null when zoneName has no config entry, which is why
     * leaveToServer checks it before disconnecting.
     */
    private LobbyController gameConnection;
    private String username;
    private String password;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    ImageView btnExperience, btnTreasure;
    List<ShopItem> moneyRanks;
    List<ShopItem> experienceRanks;
    /**
     * Used both to look up the LoginInfo in the config and as the zone argument to joinZoneRoom.
     */
    private String zoneName = "NenDat6";

    ListView listTop;

    /**
     * Disconnects if a connection exists, finishes this screen and opens ServerActivity with a
     * left-in, right-out slide.
     */
    final void leaveToServer() {
        if (gameConnection != null)
            gameConnection.disconnect();

        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(R.anim.animation_left_in,
                R.anim.animation_right_out);
    }

    /**
     * When no LoginInfo matches zoneName the spinner gives way to an error, and gameConnection
     * stays null.
     */
    private void connectToServer() {
        LoginInfo item = VipRanks.findItemByName(this, zoneName);
        if(item == null) {
            this.progressDialog.dismiss();
            showMessageDialog("Load config bi\u0323 l\u00f4\u0303i...");
            return;
        }

        Log.d("tester",""+item);
        // Join the server
        SessionManager.getInstance().clear();
        this.gameConnection = new LobbyController();
        this.gameConnection.attachContext(this);
        //Lenh bat dau ket noi den server
        this.gameConnection.joinZoneRoom(item, username, password, zoneName, 1);
    }

    /**
     * A null list is ignored. Otherwise building the adapter is posted to the UI thread, since
     * lobby callbacks may come from the connection's thread.
     */
    final void showRanks(List<ShopItem> ranks) {
        if (ranks == null)
            return;
        runOnUiThread(new RankAdapterRunnable(this, ranks));
    }

    private void loadCredentials() {
        // Missing keys fall back to empty strings, so connectToServer still runs and joins with
        // empty credentials.
        SharedPreferences prefs = getSharedPreferences("user_info_chanhd",
                Context.MODE_PRIVATE);
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        connectToServer();
    }

    /**
     * Called on item updates. It asks for the rank lists over the current connection.
     */
    private void requestRankLists() {
        gameConnection.requestRankLists();
    }

// -----------------------------------------------------------------------------------
    // LobbyCallback implementation
    @Override
    public void onLogin() {
    }

    @Override
    public void onProfileLoaded(ShopItem user) {

    }

    final void showMessageDialog(String message) {

        // Each call replaces alertDialog with a new dialog. Touches outside it do not close it,
        // and its OK button is handled by RankDialogClickListener.
        this.alertDialog = new AlertDialog.Builder(this).create();
        this.alertDialog.setTitle("Thông báo");
        this.alertDialog.setMessage(message);
        this.alertDialog.setCanceledOnTouchOutside(false);
        this.alertDialog.setButton("OK", new RankDialogClickListener(this));
        // Any exception from show is swallowed, so the dialog just fails to appear.
        try {
            this.alertDialog.show();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onError(String message) {
        // Unlike onErrorMessage, which calls showMessageDialog directly, this posts the dialog to
        // the UI thread.
        runOnUiThread(new RankMessageDialogRunnable(this, message));
    }

    @Override
    public void onItemLists(List<ShopItem> moneyList, List<ShopItem> experienceList) {
        // Both lists are kept and the spinner from onCreate is dismissed. The experience list is
        // shown first, and a null experience list leaves the list view unchanged.
        this.experienceRanks = experienceList;
        this.moneyRanks = moneyList;
        this.progressDialog.dismiss();
        showRanks(experienceList);
    }
    private void showToast(String message) {
        runOnUiThread(new RankToastRunnable(this, message));
    }

    @Override
    public void onNotice(int noticeCode, String message) {
        // noticeCode is ignored, and the message becomes a toast on the UI thread.
        showToast(message);
    }

    @Override
    public void onItemUpdated(ShopItem item) {
        // Any item update refetches the rank lists rather than patching one entry.
        requestRankLists();
    }

    @Override
    public void onErrorMessage(String message) {
         showMessageDialog(message);
    }

// -----------------------------------------------------------------------------------
    // Activity implementation
    @Override
    public void onBackPressed() {
        // Leave to server list
        leaveToServer();
    }

    /**
     * The progress dialog is opened before loadCredentials starts connecting. It is dismissed in
     * onItemLists, or in connectToServer when the zone is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rankview);
        // Scaling is applied to the root background view before the child views are looked up.
        ScreenScaler.applyScale(this, findViewById(R.id.bgMain), false);
        // Initialize view reference
        btnExperience = findViewById(R.id.btn_kinhnghiem);
        btnTreasure = findViewById(R.id.btn_trieuphu);
        listTop = findViewById(R.id.lv_list_top);

                ImageView imgView = findViewById(R.id.iv_back);
        imgView.setOnTouchListener(new RankImageTouchListener(this, imgView));

        Log.d("sdasd", "ffdasda");
        // The two list buttons get separate listener classes, each given this activity.
        btnExperience.setOnTouchListener(new RankExperienceTouchListener(this));
        btnTreasure.setOnTouchListener(new RankTreasureTouchListener(this));


        // Se hien thi vong quay cho den khi ket noi thanh cong toi server
        progressDialog = ProgressDialog.show(this, "", "\u0110ang k\u00ea\u0301t n\u00f4\u0301i...", true);
        // Load stored credentials
        loadCredentials();
    }

}
