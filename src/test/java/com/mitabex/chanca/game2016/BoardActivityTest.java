/*
 * Plays BoardActivity against a scripted server. The SmartFox.server hook records each outgoing
 * request in sent, and reply or event feeds server messages back as "extensionResponse" events
 * whose "d" bytes are built with d. enterTable connects and logs in through SessionManager, stores
 * the table ids in prefs and builds the activity. It then sends "25" seating the local player as
 * host beside bob (id 77), so every test starts at a seated table. cards, seat and rec build the
 * byte blocks; tap drives views, and tapSprite drives engine sprites through the scene.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.game.core.model.LoginInfo;
import app.game.socket.GameClient;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;
import com.mitabex.chanca.customsprite.AnchoredSprite;
import com.mitabex.chanca.customsprite.CounterSprite;
import com.mitabex.chanca.game2016.cusviews.EmotionChatView;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.User;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.PublicMessageRequest;

/** The card table as the lobby starts it (prefs written, plain Intent), with the server side kept here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class BoardActivityTest {
    /** Each request as "cmd hex-of-d" ("public text" for chat). */
    final List<String> sent = new ArrayList<>();
    /**
     * Replaced by the hook on every request; replies are dispatched through it.
     */
    SmartFox client;
    BoardActivity board;
    /**
     * The local player's id as GameClient reports it after login; the seating and most replies
     * name it.
     */
    int me;

    @Before
    public void enterTable() throws Exception {
        SmartFox.server = (c, r) -> {
            client = c;
            if (r instanceof ExtensionRequest) {
                byte[] b = ((ExtensionRequest) r).getParams().getByteArray("d");
                StringBuilder hex = new StringBuilder();
                // Each byte becomes two lowercase hex digits, so byte 3 logs as "03". A missing
                // "d" leaves only the command, and trim drops the trailing space, giving bare
                // entries such as "3" or "78".
                for (int i = 0; b != null && i < b.length; i++) hex.append(String.format("%02x", b[i]));
                sent.add((((ExtensionRequest) r).getCmd() + " " + hex).trim());
            } else if (r instanceof PublicMessageRequest) sent.add("public " + ((PublicMessageRequest) r).getMessage());
        };
        SessionManager hub = SessionManager.getInstance();
        // SessionManager is a singleton, so any session an earlier test left open is quit before
        // connecting.
        hub.quit();
        hub.connect(new LoginInfo(843, "game.example", "NenDat1", 0));
        waitFor(hub::isConnected);
        hub.login("me", "", "NenDat1", null);
        client = hub.getSmartFox();
        // The board reads these ids on start; the invite request later carries table 5 and room 2
        // from them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putInt("idServer", 1).putInt("idRoom", 2).putInt("idTable", 5).commit();
        // Built with an empty Intent, because the board takes its table from the prefs above.
        board = Robolectric.buildActivity(BoardActivity.class, new Intent()).setup().get();
        idle();
        me = GameClient.getInstance().getMyId();
        // "25": host id, time left, then the players (the local player hosts, host state 0).
        reply("25", me, (short) 0, seat("me", 0, me), seat("bob", 1, 77));
    }

    @Test
    public void hostSeesSeatsAndStartsTheGame() {
        // Entering asks for the jackpot amount and the jackpot flag.
        assertTrue(sent.toString(), sent.containsAll(List.of("1009", "78")));
        // Seat names come from the scene's AnchoredSprite children in child order.
        List<String> seats = new ArrayList<>();
        for (Object child : board.scene.getChildren())
            if (child instanceof AnchoredSprite) seats.add(((AnchoredSprite) child).text);
        assertEquals(List.of("me", "bob"), seats);
        assertEquals(View.VISIBLE, board.beginButton.getVisibility());
        assertEquals(View.VISIBLE, board.inviteLeftIcon.getVisibility());
        assertEquals(View.VISIBLE, board.inviteRightIcon.getVisibility());
        // Tapping begin sends a bare "3" and hides the button.
        tap(board.beginButton);
        assertTrue(sent.contains("3"));
        assertEquals(View.GONE, board.beginButton.getVisibility());
    }

    @Test
    public void dealChooseNocAndCaiThenDiscard() throws Exception {
        // "4": nọc card, chooser, first player, five piles, my hand (loose 3 5 9), card back.
        // "4": nọc card, chooser, first player, five piles, my hand (a pair of 9s, loose 3 and 9),
        // card back.
        reply("4", (byte) 6, me, me, true, d((byte) 0, (byte) 1, (byte) 9, (byte) 0, (byte) 0, (byte) 2, (byte) 3, (byte) 9),
                (short) 0);
        // The deal is handled on the main looper, so the test polls until choosing is allowed
        // before tapping a pile.
        waitFor(() -> board.chooseEnabled);
        // Tapping the first sprite of the third row sends "70 03"; the "71" reply then removes a
        // row, leaving four.
        tapSprite(board.cardRows.get(2).get(0));
        assertTrue(sent.toString(), sent.contains("70 03"));
        reply("71", (byte) 3);
        assertEquals(4, board.cardRows.size());
        // The second choice, from row 1, goes out as "72 02", and "73" answers it.
        tapSprite(board.cardRows.get(1).get(0));
        assertTrue(sent.toString(), sent.contains("72 02"));
        reply("73", (byte) 1, (byte) 2);
        // Two seconds of looper time let the dealing animations finish before the hand and the
        // left button are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> board.handCards.size() == 4 && board.actionLeftButton.getVisibility() == View.VISIBLE);
        // The sorted hand keeps each card's group: two 9s of the pair (3), one loose 9 (0).
        List<String> hand = new ArrayList<>();
        // Each card is written as primary/secondary and the list is sorted as strings, so the
        // check does not depend on hand order.
        for (CounterSprite c : board.handCards) hand.add(c.getPrimaryValue() + "/" + c.getSecondaryValue());
        hand.sort(null);
        assertEquals(List.of("3/0", "9/0", "9/3", "9/3"), hand);
        // Button roles are read from the tag, which holds the drawable id the board gave the
        // button.
        assertEquals(R.drawable.btn_danh, board.actionLeftButton.getTag());
        // Raising the 3 and pressing btn_danh sends "7 0300".
        pick(3);
        tap(board.actionLeftButton);
        assertTrue(sent.toString(), sent.contains("7 0300"));
    }

    @Test
    public void drawEatThenDiscard() throws Exception {
        dealHand(3, 5, 9, 12);
        // "6" naming 77 then me makes it my turn to draw, and the right button sends "9".
        reply("6", 77, me, (byte) -1);
        tap(board.actionRightButton);
        assertTrue(sent.contains("9"));
        // "10": I drew a 4 from the deck, still my turn, 20 cards left.
        reply("10", me, (byte) 4, me, false, false, (byte) 20, (byte) -1);
        // After my own draw the right button carries btn_duoi and the left btn_anbai.
        assertEquals(R.drawable.btn_duoi, board.actionRightButton.getTag());
        assertEquals(R.drawable.btn_anbai, board.actionLeftButton.getTag());
        // Raising the 5 and pressing btn_anbai sends "11 0500"; "12" then returns the remaining
        // hand 3, 9, 12.
        pick(5);
        tap(board.actionLeftButton);
        assertTrue(sent.toString(), sent.contains("11 0500"));
        reply("12", me, (byte) 5, (byte) 0, me, false, (byte) -1, cards(3, 9, 12));
        assertEquals(3, board.handCards.size());
        assertEquals(R.drawable.btn_danh, board.actionLeftButton.getTag());
        pick(9);
        tap(board.actionLeftButton);
        assertTrue(sent.toString(), sent.contains("7 0900"));
        // After "8" reports my 9 and passes the turn to 77, two cards remain and the left button
        // is hidden.
        reply("8", me, (byte) 9, 77, false, false, (byte) -1, cards(3, 12));
        assertEquals(2, board.handCards.size());
        assertEquals(View.GONE, board.actionLeftButton.getVisibility());
        // bob discards a 12 to me: Ăn with no card raised sends nothing, not the 9 already played
        reply("8", 77, (byte) 12, me, false, false, (byte) -1, cards());
        assertEquals(R.drawable.btn_anbai, board.actionLeftButton.getTag());
        // Cleared so the empty check covers only this tap, made with no card raised.
        sent.clear();
        tap(board.actionLeftButton);
        assertTrue(sent.toString(), sent.isEmpty());
    }

    @Test
    public void eatReportedBeforeAnyCardWasPicked() throws Exception {
        dealHand(3, 5, 9, 12);
        // "12" arrives with no card ever raised and no "11" sent, and the board still takes the
        // three-card hand and switches to btn_danh.
        reply("10", me, (byte) 4, me, false, false, (byte) 20, (byte) -1);
        // The turn ran out with no card raised: the server plays the 5 itself.
        reply("12", me, (byte) 5, (byte) 0, me, false, (byte) -1, cards(3, 9, 12));
        assertEquals(3, board.handCards.size());
        assertEquals(R.drawable.btn_danh, board.actionLeftButton.getTag());
    }

    @Test
    public void passAfterDrawing() throws Exception {
        dealHand(3, 5, 9);
        reply("10", me, (byte) 4, me, false, false, (byte) 20, (byte) -1);
        // After a draw the right button sends "5"; "6" naming me first and 77 second then removes
        // it.
        tap(board.actionRightButton);
        assertTrue(sent.contains("5"));
        reply("6", me, 77, (byte) -1);
        assertEquals(View.GONE, board.actionRightButton.getVisibility());
    }

    @Test
    public void chiuThenDiscardAfterChiu() throws Exception {
        dealHand(9, 9, 9, 3, 12);
        // bob discards a 9 with the chíu flag: the chíu button comes up.
        event("8", 77, (byte) 9, me, true, false, (byte) -1, cards());
        assertEquals(View.VISIBLE, board.chiuButton.getVisibility());
        tap(board.chiuButton);
        assertTrue(sent.contains("14"));
        // "15" returns the hand 3, 12 after the chíu; the following discard goes out on "17"
        // rather than "7", and "18" confirms it.
        reply("15", me, (byte) 9, false, (byte) -1, cards(3, 12));
        assertEquals(2, board.handCards.size());
        assertEquals(R.drawable.btn_danh, board.actionLeftButton.getTag());
        pick(3);
        tap(board.actionLeftButton);
        assertTrue(sent.toString(), sent.contains("17 0300"));
        reply("18", me, (byte) 3, 77, false, 77, false, false, (byte) -1, cards(12));
        assertEquals(1, board.handCards.size());
    }

    @Test
    public void callUThenDeclareAndViewHands() throws Exception {
        dealHand(3, 5, 9);
        // A "10" from 77 with its fifth field true raises bocUChiuButton. The uButton that follows
        // is also checked straight after event.
        event("10", 77, (byte) 4, me, false, true, (byte) 20, (byte) -1);
        assertEquals(View.VISIBLE, board.bocUChiuButton.getVisibility());
        tap(board.bocUChiuButton);
        assertTrue(sent.contains("74"));
        event("10", 77, (byte) 5, me, false, true, (byte) 19, (byte) -1);
        assertEquals(View.VISIBLE, board.uButton.getVisibility());
        tap(board.uButton);
        assertTrue(sent.contains("19"));
        assertEquals(View.GONE, board.uButton.getVisibility());
        // "20": I won; pairs, two rows, the nọc; then each player's hand.
        byte[] hand = d(me, cards(3, 5, 9));
        reply("20", me, (byte) 1, (byte) 5, (byte) 1, (byte) 9, (byte) 1, (byte) 12, (byte) 2, (byte) 3, (byte) 4,
                (byte) -1, (byte) 0, (short) hand.length, hand);
        // Three seconds of looper time let the result animations run and the declaration box open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, board.dlgXuongUView.getVisibility());
        assertEquals(2, board.chipSprites.size());
        // The cước list, then "Xướng": the declaration goes out on "23".
        android.widget.ListView list = board.findViewById(R.id.lv_listcuoc);
        // Clicking row 1 of the cước list fills cuocXuongText; the Xướng button then sends a "23"
        // request starting with byte 01.
        list.performItemClick(null, 1, 1);
        idle();
        assertFalse(board.cuocXuongText.getText().toString().isEmpty());
        board.findViewById(R.id.btn_xuong_u).performClick();
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.startsWith("23 01")));
        // "24": my Ù with 10 points and 1 gà.
        reply("24", (byte) 2, me, (short) 1, (short) 10, -1, (byte) 3, (byte) 3, (byte) 5, (byte) 9, (byte) 0, "", "");
        assertEquals(View.VISIBLE, board.tableBetView.getVisibility());
        assertTrue(board.cuocXuongUText.getText().toString().startsWith("me \u00d9: "));
        assertEquals("10 \u0110i\u1ec3m 1 G\u00e0", board.scoreText.getText().toString());
        // The hands menu shows every hand; the view button then shows the nọc row.
        tapSprite(touchArea(BoardTapSprite.class));
        assertTrue(board.betLayer.isVisible());
        assertFalse(board.overlayLayer.isVisible());
        // touchArea returns the first registered area of each class; tapping the BoardSpriteButton
        // hides the first staged sprite.
        tapSprite(touchArea(BoardSpriteButton.class));
        assertFalse(board.stagedSprites.get(0).isVisible());
    }

    @Test
    public void turnDecidesButtonsAndWhoMayDraw() {
        // With 77 first and me second, the right button gets btn_bocbai and the left btn_anbai
        // shows.
        reply("6", 77, me, (byte) -1);
        assertEquals(R.drawable.btn_bocbai, board.actionRightButton.getTag());
        assertEquals(R.drawable.btn_anbai, board.actionLeftButton.getTag());
        assertEquals(View.VISIBLE, board.actionLeftButton.getVisibility());
        tap(board.actionRightButton);
        assertTrue(sent.contains("9"));

        // With the ids reversed the left button hides and the same tap sends no "9".
        sent.clear();
        reply("6", me, 77, (byte) -1);
        assertEquals(View.GONE, board.actionLeftButton.getVisibility());
        tap(board.actionRightButton);
        assertFalse(sent.contains("9"));
    }

    @Test
    public void chatQuickTextsAndEmoticons() {
        // Sending text closes the chat. The grid holds the quick texts until btnEmotion switches
        // it to smileys, so item 0 sends a different message each time.
        tap(board.findViewById(R.id.iv_chat));
        assertEquals(View.VISIBLE, board.chatView.getVisibility());
        board.chatView.getMessageText().setText("xin chao");
        board.chatView.getSendChatButton().performClick();
        assertTrue(sent.contains("public xin chao"));
        assertEquals(View.GONE, board.chatView.getVisibility());
        board.chatView.getGridEmotion().performItemClick(null, 0, 0);
        assertTrue(sent.contains("public " + EmotionChatView.quickTextMessages[0]));
        board.chatView.findViewById(R.id.btnEmotion).performClick();
        board.chatView.getGridEmotion().performItemClick(null, 0, 0);
        assertTrue(sent.contains("public " + EmotionChatView.smileys[0].getCode()));
        Map<String, Object> args = new HashMap<>();
        args.put("sender", new User(77, "bob"));
        args.put("message", "chao");
        // bob's message arrives while the chat is closed, so an unread count of 1 shows.
        client.dispatchEvent(new BaseEvent("publicMessage", args));
        idle();
        assertEquals(View.VISIBLE, board.msgCountText.getVisibility());
        assertEquals("1", board.msgCountText.getText().toString());
    }

    @Test
    public void inviteAPlayerFromTheList() {
        tap(board.inviteLeftIcon);
        assertTrue(sent.contains("27"));
        // One player record, length-prefixed by rec, fills the invite list, and the first row's
        // invite image sends "39".
        reply("28", rec("carol", 88, 1, (short) 1, 9000.0));
        assertEquals(View.VISIBLE, board.inviteView.getVisibility());
        android.view.ViewGroup rows = board.inviteView.findViewById(R.id.list_player);
        ((com.mitabex.chanca.game2016.cusviews.PlayerInviteView) rows.getChildAt(0)).inviteImage.performClick();
        // table 5, room 2, "", 4, the player's id
        assertTrue(sent.toString(), sent.contains("39 0000000502000004" + String.format("%08x", 88)));
    }

    @Test
    public void hostSwapsSeatsAndKicks() {
        // A third seat, carol (88), gives bob a place to be dragged onto.
        reply("25", me, (short) 0, seat("me", 0, me), seat("bob", 1, 77), seat("carol", 2, 88));
        AnchoredSprite bob = seatOf("bob"), carol = seatOf("carol");
        // The drop point lies inside carol's seat, offset from her corner by half bob's width and
        // his full height.
        float x = carol.getX() + bob.getWidth() / 2, y = carol.getY() + bob.getHeight();
        board.scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_DOWN, bob.getX() + 5, bob.getY() + 5));
        board.scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_MOVE, x, y));
        board.scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_UP, x, y));
        // The swap request carries carol's id, then bob's, each as eight hex digits.
        assertTrue(sent.toString(), sent.contains(String.format("37 08%08x%08x", 88, 77)));
        // The kick control is the first TouchableSprite among the scene's touch areas, and its
        // model's id is what "35" carries after OK.
        TouchableSprite kick = touchArea(TouchableSprite.class);
        tapSprite(kick);
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertTrue(sent.toString(), sent.contains(String.format("35 04%08x", kick.model.getId())));
    }

    @Test
    public void tappingASeatShowsThePlayersProfile() {
        // Tapping bob's seat asks for a profile on "92", and "93" fills and shows infoUserView.
        tapSprite(seatOf("bob"));
        assertTrue(sent.toString(), sent.contains("92 0003626f62"));
        reply("93", (short) 1, 50000.0, 3, 1, 9, 0.0, 77, "bob", 4, (short) 2, "", "", (byte) 0);
        assertEquals(View.VISIBLE, board.infoUserView.getVisibility());
    }

    @Test
    public void hostSetsBetGaAndPassword() {
        tap(board.settingIcon);
        assertEquals(View.VISIBLE, board.boxSettingView.getVisibility());
        // btnSc opens betSettingsView, and its OK sends a "31" request and hides it.
        board.btnSc.performClick();
        assertEquals(View.VISIBLE, board.betSettingsView.getVisibility());
        tap(board.betSettingsView.getBtnOk());
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.startsWith("31 ")));
        assertEquals(View.GONE, board.betSettingsView.getVisibility());
        // "32" carries the bet 200000, which configText shows as "$200.000".
        reply("32", 200000, (byte) 30, true, false, true);
        assertTrue(board.configText.getText().toString(), board.configText.getText().toString().contains("$200.000"));

        board.gaIcon.performClick();
        assertEquals(View.VISIBLE, board.gaSettingsView.getVisibility());
        tap(board.gaSettingsView.getBtnOk());
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.startsWith("33 04")));

        board.btnSetPassword.performClick();
        assertEquals(View.VISIBLE, board.setPasswordView.getVisibility());
        board.setPasswordView.getTxtPass().setText("abc");
        // The typed password goes out on "112", and "113" echoing it closes the view; Delete later
        // sends "112 0000".
        board.setPasswordView.getBtnOk().performClick();
        assertTrue(sent.toString(), sent.contains("112 0003616263"));
        reply("113", "abc");
        assertEquals(View.GONE, board.setPasswordView.getVisibility());
        board.btnSetPassword.performClick();
        board.setPasswordView.getBtnDelete().performClick();
        assertTrue(sent.toString(), sent.contains("112 0000"));
    }

    @Test
    public void onlyTheHostMayChangeTheTable() {
        // "25" naming 77 as host hides begin, and the settings buttons then never create their
        // views, so both stay null.
        reply("25", 77, (short) 0, seat("me", 1, me), seat("bob", 0, 77));
        assertEquals(View.GONE, board.beginButton.getVisibility());
        board.btnSc.performClick();
        board.btnSetPassword.performClick();
        assertEquals(null, board.betSettingsView);
        assertEquals(null, board.setPasswordView);
    }

    @Test
    public void voiceChoiceAndScreenshot() {
        tap(board.findViewById(R.id.btn_sound));
        assertEquals(View.VISIBLE, board.noticeSound.getVisibility());
        // The second voice checkbox clears the static ServerActivity.isActive and ticks
        // remember2Box; the first sets the flag again.
        board.noticeSound.getCheckbox2().performClick();
        assertFalse(ServerActivity.isActive);
        assertTrue(board.remember2Box.isChecked());
        board.noticeSound.getCheckbox1().performClick();
        assertTrue(ServerActivity.isActive);
        board.findViewById(R.id.btnCapture).performClick();
        // The looper is idled before the screenshot toast is read.
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("\u0111\u00e3 ch\u1ee5p!"));
    }

    @Test
    public void serverNoticesAndLostConnection() {
        // A tour notice's OK asks for the tour ranking.
        reply("13", "Giai dau sap ket thuc", (byte) 36, 0);
        board.noticeView.getBtnOk().performClick();
        assertTrue(sent.toString(), sent.contains("46"));
        assertEquals(View.GONE, board.noticeView.getVisibility());
        reply("13", "Ban can nap them", (byte) 34, 0);
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertEquals(BankActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> args = new HashMap<>();
        args.put("reason", "idle");
        // connectionLost raises a notice whose OK goes back to ServerActivity.
        client.dispatchEvent(new BaseEvent("connectionLost", args));
        idle();
        board.noticeView.getBtnOk().performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jackpotValueAndWin() {
        // "1010" carries 1500000.0, shown with dots as thousands separators; "1008" naming me
        // opens the win panel, which 3 s of looper time hides again.
        reply("1010", 1500000.0);
        assertEquals("1.500.000", board.jackpotView.getText().toString());
        reply("1008", "me", me, 3000000.0);
        assertEquals(View.VISIBLE, board.findViewById(R.id.ln_view_jacpot_Expsive).getVisibility());
        assertTrue(((android.widget.TextView) board.findViewById(R.id.txt_jacpot_Explosive)).getText().toString().contains("3.000.000"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, board.findViewById(R.id.ln_view_jacpot_Expsive).getVisibility());
    }

    @Test
    public void unfriendPromptSendsTheRemoval() {
        SFSObject params = new SFSObject();
        params.putInt("uid", 77);
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", "r_cancel_friend");
        args.put("params", params);
        // An "r_cancel_friend" response for uid 77 first asks; OK then sends "a06" with 77 as
        // eight hex digits.
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        idle();
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertTrue(sent.toString(), sent.contains("a06 0000004d"));
    }

    @Test
    public void timedRoundCountsDown() {
        // "101" with flag 1 and 125 shows "2:4s", one second of looper time moves it to "2:3s",
        // and flag 0 hides it.
        reply("101", (byte) 1, (short) 125);
        assertEquals(View.VISIBLE, board.timeTourLayout.getVisibility());
        assertEquals("2:4s", board.timeTourText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2:3s", board.timeTourText.getText().toString());
        reply("101", (byte) 0, (short) 0);
        assertEquals(View.GONE, board.timeTourLayout.getVisibility());
    }

    @Test
    public void backThenOkLeavesForTheLobby() {
        // Back asks through noticeView first; only OK starts LobbyActivity.
        board.onBackPressed();
        assertEquals(View.VISIBLE, board.noticeView.getVisibility());
        board.noticeView.getBtnOk().performClick();
        assertEquals(LobbyActivity.class.getName(),
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    /** The hand as a rejoining player gets it: "63" the cards, then "68" naming the local player. */
    private void dealHand(int... loose) throws Exception {
        // "63" carries the card block then a short 0, "68" names the local player, and the wait
        // requires exactly as many hand cards as were given.
        reply("63", cards(loose), (short) 0);
        reply("68", 0, "me");
        waitFor(() -> board.handCards.size() == loose.length);
    }

    /** Raises the hand card with this id. */
    private void pick(int id) {
        // Takes the first hand card whose primary value matches, touches it down and calls the
        // board's onClick with no area; when nothing matches it does nothing.
        for (CounterSprite c : board.handCards)
            if (c.getPrimaryValue() == id) {
                ((org.andengine.entity.scene.ITouchArea) c).onAreaTouched(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_DOWN, 0, 0), 0, 0);
                board.onClick(null, 0, 0, 0);
                return;
            }
    }

    @SuppressWarnings("unchecked")
    private <T> T touchArea(Class<T> type) {
        // Searches the scene's touch areas in registration order and fails when none is of the
        // class.
        for (Object area : board.scene.getTouchAreas())
            if (type.isInstance(area)) return (T) area;
        throw new AssertionError(type + " not touchable");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times at 5 ms, about 10 s, idling each round. A last idle and check
        // decide the result, so a condition met by that final idle still passes.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void tap(View v) {
        // Unlike tapSprite this does not idle; whatever the tap queues runs at the next idle,
        // which every event() does first.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** A tap on the middle of a sprite, as the engine hands it to the scene. */
    private void tapSprite(org.andengine.entity.sprite.Sprite s) {
        // The sprite needs a positive size, or its middle could not be hit.
        assertTrue("nothing to tap", s.getWidth() > 0 && s.getHeight() > 0);
        // sceneX and sceneY place the sprite in scene coordinates, so one inside a layer is hit
        // where it is drawn.
        float x = s.sceneX() + s.getWidth() / 2, y = s.sceneY() + s.getHeight() / 2;
        board.scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_DOWN, x, y));
        board.scene.onSceneTouchEvent(new org.andengine.input.touch.TouchEvent(MotionEvent.ACTION_UP, x, y));
        idle();
    }

    private void reply(String cmd, Object... fields) {
        // Runs every task the event queued, unlike event alone.
        event(cmd, fields);
        idle();
    }

    /**
     * Delivers one event and runs nothing after it: the chíu and Ù buttons hide as soon as their
     * zoom ends, which the looper would run at once.
     */
    private void event(String cmd, Object... fields) {
        // Idling first finishes earlier steps, so the single task run below is not one left over
        // from them.
        idle();
        SFSObject params = new SFSObject();
        params.putByteArray("d", d(fields));
        Map<String, Object> args = new HashMap<>();
        args.put("cmd", cmd);
        args.put("params", params);
        client.dispatchEvent(new BaseEvent("extensionResponse", args));
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private static byte[] seat(String name, int status, int id) {
        // A seat record: name, status as a byte, id, then fixed fields, wrapped by rec with its
        // length.
        return rec(name, (byte) status, id, 1, 50000.0, (short) 1, "", 0.0);
    }

    /** A record with a short length prefix. */
    private static byte[] rec(Object... fields) {
        // A 20-byte body comes out as the short 20 followed by those 20 bytes.
        byte[] body = d(fields);
        return d((short) body.length, body);
    }

    private AnchoredSprite seatOf(String name) {
        // Matches on the sprite's text and fails with the name when no seat shows it.
        for (Object child : board.scene.getChildren())
            if (child instanceof AnchoredSprite && name.equals(((AnchoredSprite) child).text)) return (AnchoredSprite) child;
        throw new AssertionError(name);
    }

    /** A card block: four empty groups, then the loose cards. */
    private static byte[] cards(int... loose) {
        // cards(3, 9, 12) gives 8 bytes: zeros at 0 to 3 for the empty groups, 3 at index 4 as the
        // count, then 3, 9, 12; cards() gives five zero bytes.
        byte[] b = new byte[5 + loose.length];
        b[4] = (byte) loose.length;
        for (int i = 0; i < loose.length; i++) b[5 + i] = (byte) loose[i];
        return b;
    }
}
