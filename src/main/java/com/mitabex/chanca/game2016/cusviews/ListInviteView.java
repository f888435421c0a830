/*
 * Invite dialog that lists players. init inflates and scales the layout and installs a
 * ListInviteTouchListener on the root. setPlayers creates one PlayerInviteView per player, each
 * with a SendInviteListener that carries the game client, the table id and the room id. The cancel
 * button gets no listener in this class and is handed out through getButtonCancel.
 * releaseBackground clears the drawables under the background panel and nulls the stored context,
 * after which setPlayers returns without doing anything.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import client.app.data.model.InvitePlayer;
import app.game.socket.GameClient;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import java.util.ArrayList;
import java.util.List;

public class ListInviteView extends LinearLayout {

    private List<InvitePlayer> players;
    private List<PlayerInviteView> playerViews;
    private LinearLayout background;
    private Context context;
    private ImageView cancelButton;
    private LinearLayout playerList;

    public ListInviteView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.invitelayout, this, true);
        ScreenScaler.applyScale(this.context, this, false);

        playerList = (LinearLayout) this.findViewById(R.id.list_player);
        background = (LinearLayout) this.findViewById(R.id.bgMain);
        cancelButton = (ImageView) this.findViewById(R.id.btn_huy);


        setOnTouchListener(new ListInviteTouchListener(this));

    }

    public void releaseBackground() {
        recycleView(background);
    }

    /**
     * Clears background and image drawables through the subtree but leaves click listeners in
     * place.
     */
    protected void recycleView(View view) {
        view.setBackgroundDrawable(null);
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(null);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
        }
        // Nulled on each recursive call, which makes every later setPlayers a no-op.
        context = null;
    }

    public void setPlayers(List<InvitePlayer> players, GameClient client, int tableId, int roomId) {
        // Returns early on a null list or after releaseBackground, leaving the current rows as
        // they are.
        if(players == null || this.context == null) return;
        this.players = players;
        this.playerViews = new ArrayList<PlayerInviteView>();

        // Cleared first so a second call replaces the rows instead of appending to them; for
        // example, a call with 3 players and then one with 2 leaves 2 rows.
        playerList.removeAllViews();
        PlayerInviteView playerView;
        for(InvitePlayer player : this.players) {
            playerView = new PlayerInviteView(this.context, player);
            playerList.addView(playerView);
            playerViews.add(playerView);

            // Each row's invite image gets its own listener holding that row's player and view, so
            // a tap acts only on that player.
            playerView.inviteImage.setOnClickListener(new SendInviteListener(this, player, tableId, roomId, client,playerView));
        }
    }

    public ImageView getButtonCancel() {
        return cancelButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
