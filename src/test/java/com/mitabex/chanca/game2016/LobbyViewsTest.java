/*
 * Exercises the lobby's friend, mail, gift, profile, web, invitation and rank views against
 * ViewsServer. Each test checks server.last() against ViewsServer.req built from a command and its
 * fields, then feeds reply fields in the order the lobby reads them. enterLobby seeds a one-zone
 * profile and preferences, including tamtayid, builds the lobby and polls until it has sent a room
 * join. Web-backed actions go to WebApiServer, which serves JSON files from a per-test
 * TemporaryFolder, and posted() reads back what was sent. The static helpers idle, scrollToEnd and
 * row are also called from other test classes.
 */
package com.mitabex.chanca.game2016;

import static app.game.socket.TestServer.d;
import static com.mitabex.chanca.game2016.ViewsServer.req;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.game.core.model.LoginInfo;
import app.game.socket.SessionManager;
import com.mitabex.chanca.R;
import game.client.data.model.UserProfile;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sfs2x.client.SmartFox;

/** The lobby's boxes and dialogs as the lobby opens them, with the SmartFox stand-in as the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class LobbyViewsTest {
    /**
     * Created and deleted for each test; it holds the web answers and the picked image.
     */
    @org.junit.Rule
    public org.junit.rules.TemporaryFolder web = new org.junit.rules.TemporaryFolder();
    ViewsServer server = new ViewsServer();
    LobbyActivity lobby;

    @Before
    public void enterLobby() {
        ((MyApp) RuntimeEnvironment.getApplication()).setUserProfile(new UserProfile(1, 0, "s",
                Arrays.asList(new LoginInfo(843, "game.example", "NenDat1", 0))));
        // tamtayid 9 shows up later as the last field of the s02 request.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info_chanhd", 0).edit()
                .putString("username", "an").putString("password", "pw").putString("server", "NenDat1")
                .putInt("idServer", 1).putInt("indexServer", 1).putInt("tamtayid", 9).commit();
        SessionManager.getInstance().quit();
        SmartFox.server = server;
        lobby = Robolectric.buildActivity(LobbyActivity.class).setup().get();
        // Polls for up to five seconds of wall time until a request starting with "2 " is the
        // latest one.
        long end = System.currentTimeMillis() + 5000;
        while (server.client == null || !server.last().startsWith("2 ")) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
            // A real sleep gives background work, such as the connect, time to progress between
            // looper idles.
            SystemClock.sleep(5);
        }
    }

    @After
    public void tearDown() {
        SmartFox.server = null;
    }

    /**
     * Selects the last row, then fires the idle scroll state by hand; the friend list reacts by
     * requesting its next page.
     */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static View row(ListView list, int i, int id) {
        // A null convertView makes the adapter build a fresh row, so its buttons can be clicked
        // without laying the list out.
        return list.getAdapter().getView(i, null, list).findViewById(id);
    }

    /** A page of friend requests (a07): tab, count, then id, name, time in seconds each. */
    private void requests(int tab, int count) {
        // Two header fields plus three per request: a count of 5 gives 17 fields, with ids 100 to
        // 104.
        Object[] f = new Object[2 + 3 * count];
        f[0] = (byte) tab;
        f[1] = count;
        for (int i = 0; i < count; i++) {
            f[2 + 3 * i] = 100 + i;
            f[3 + 3 * i] = "ban" + i;
            f[4 + 3 * i] = 1700000000;
        }
        server.reply("a07", f);
    }

    @Test
    public void friendBoxRequestsListSearchAndRemove() {
        lobby.findViewById(R.id.iv_nav_friend).performClick();
        // The first field goes from 1 to 2 after scrolling to the end, so it is the page number,
        // with 5 rows per page.
        assertEquals(req("a07", (byte) 1, 5, (byte) 0), server.last());
        requests(0, 5);
        ListView list = lobby.findViewById(R.id.lv_list);
        assertEquals(5, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(req("a07", (byte) 2, 5, (byte) 0), server.last());

        // accept (a05) and reject (a04): each reply shows its text and reloads the tab
        row(list, 0, R.id.btn_wait).performClick();
        assertEquals(req("a05", 100), server.last());
        server.reply("a05", 100, (byte) 1);
        assertEquals(req("a07", (byte) 1, 5, (byte) 0), server.last());
        // Looked up again after the reload, in case the reload swapped the list view.
        list = lobby.findViewById(R.id.lv_list);
        requests(0, 1);
        row(list, 0, R.id.btn_ok).performClick();
        assertEquals(req("a04", 100), server.last());
        server.reply("a04", 100, (byte) 1, (byte) 0);
        assertEquals(req("a07", (byte) 1, 5, (byte) 0), server.last());

        // the friend list (a08), a search (a09), then removing a friend (a06) after the confirmation
        lobby.findViewById(R.id.iv_list_friend).performClick();
        assertEquals(req("a08", (byte) 1, 5), server.last());
        server.reply("a08", 2, 7, "bob", "Ha Noi", (byte) 1, 8, "cu", "Hue", (byte) 0);
        list = lobby.findViewById(R.id.lv_list);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) lobby.findViewById(R.id.et_search)).setText(" cu ");
        lobby.findViewById(R.id.btn_search).performClick();
        assertEquals(req("a09", "cu"), server.last());
        // A true a09 reply with one record narrows the list to that row; false leaves a not-found
        // toast instead.
        server.reply("a09", true, (byte) 1, 8, "cu", (byte) 0, "Hue", (byte) 0);
        assertEquals(1, list.getAdapter().getCount());
        server.reply("a09", false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Không tìm"));

        row(list, 0, R.id.btn_delete).performClick();
        // Delete only opens a confirmation; a06 is sent after OK, and its reply reloads the friend
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lobby.noticeView.getVisibility());
        lobby.noticeView.getBtnOk().performClick();
        assertEquals(req("a06", 8), server.last());
        server.reply("a06", 8, (byte) 1, (byte) 0);
        assertEquals(req("a08", (byte) 1, 5), server.last());
    }

    @Test
    public void friendRowWritesAMessageAndGivesQuan() {
        lobby.findViewById(R.id.iv_nav_friend).performClick();
        lobby.findViewById(R.id.iv_list_friend).performClick();
        server.reply("a08", 1, 7, "bob", "Ha Noi", (byte) 1);
        ListView list = lobby.findViewById(R.id.lv_list);

        // The row's message button opens the message box addressed to that friend; s01 carries the
        // friend's id 7 and the text.
        row(list, 0, R.id.btn_send_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lobby.messageBox.getVisibility());
        assertEquals("bob", ((TextView) lobby.messageBox.findViewById(R.id.tv_name_receiver)).getText().toString());
        ((EditText) lobby.messageBox.findViewById(R.id.et_content)).setText("chao");
        lobby.messageBox.findViewById(R.id.btn_send).performClick();
        assertEquals(req("s01", 7, "chao"), server.last());

        lobby.findViewById(R.id.iv_nav_friend).performClick();
        lobby.findViewById(R.id.iv_list_friend).performClick();
        server.reply("a08", 1, 7, "bob", "Ha Noi", (byte) 1);
        // Read from friendOnlineBox directly this time, since the gift box also has an lv_list.
        list = lobby.friendOnlineBox.findViewById(R.id.lv_list);
        row(list, 0, R.id.btn_give_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lobby.giftBox.getVisibility());
        ((EditText) lobby.giftBox.findViewById(R.id.et_quan)).setText("1500");
        // The amount passes through a confirmation before t01 is sent with name, id, 1500 and an
        // empty text.
        lobby.giftBox.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lobby.noticeView.getVisibility());
        lobby.noticeView.getBtnOk().performClick();
        assertEquals(req("t01", "bob", 7, 1500, ""), server.last());
        // a transfer done shows the sent list (t02 tab 1)
        server.reply("t01", (byte) 1);
        assertEquals(req("t02", (byte) 1, 5, (byte) 1), server.last());
        // One sent record in the t02 reply gives one row in the gift box list.
        server.reply("t02", (byte) 1, (byte) 1, 7, "bob", 1500, "22:13 - 14/11", (byte) 1);
        assertEquals(1, ((ListView) lobby.giftBox.findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    @Test
    public void mailIconOpensTheInboxToReadAnswerAndDelete() {
        lobby.findViewById(R.id.iv_nav_mail).performClick();
        // Opening the inbox asks for page 1, size 5, tab 1; the sent tab further down asks with 2.
        assertEquals(req("s04", (byte) 1, 5, (byte) 1), server.last());
        server.reply("s04", (byte) 1, (byte) 1, 55, 7, "bob", "chao", (byte) 0, 1700000000);
        ListView list = lobby.messageBox.findViewById(R.id.lv_list);
        list.performItemClick(null, 0, 0);
        // s02 asks for message 55 in tab 1 with 9, the tamtayid from the preferences.
        assertEquals(req("s02", 55, (byte) 1, 9), server.last());
        // the message: priority, tab, id, sender, receiver, text, time
        server.reply("s02", (byte) 0, (byte) 1, 55, 7, "bob", 9, "an", "chao ban", 1700000000);
        assertEquals("bob", ((TextView) lobby.messageBox.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("chao ban", ((TextView) lobby.messageBox.findViewById(R.id.tv_content_msg)).getText().toString());
        // Delete sends s03 with the message id and tab; a success reply reloads the inbox.
        lobby.messageBox.findViewById(R.id.btn_delete).performClick();
        assertEquals(req("s03", 55, (byte) 1), server.last());
        server.reply("s03", (byte) 1);
        assertEquals(req("s04", (byte) 1, 5, (byte) 1), server.last());

        server.reply("s04", (byte) 1, (byte) 1, 56, 7, "bob", "hi", (byte) 1, 1700000000);
        list = lobby.messageBox.findViewById(R.id.lv_list);
        list.performItemClick(null, 0, 0);
        server.reply("s02", (byte) 0, (byte) 1, 56, 7, "bob", 9, "an", "hi", 1700000000);
        // Answer fills the receiver with the sender of the message being read.
        lobby.messageBox.findViewById(R.id.btn_answer).performClick();
        assertEquals("bob", ((TextView) lobby.messageBox.findViewById(R.id.tv_name_receiver)).getText().toString());
        ((EditText) lobby.messageBox.findViewById(R.id.et_content)).setText("ok");
        lobby.messageBox.findViewById(R.id.btn_send).performClick();
        assertEquals(req("s01", 7, "ok"), server.last());

        // the sent tab asks with the receiver's id
        lobby.messageBox.findViewById(R.id.iv_sended).performClick();
        assertEquals(req("s04", (byte) 1, 5, (byte) 2), server.last());
    }

    /** The profile "93": level, money, exp, wins, games, money2, id, name, two numbers, ip, text, type. */
    private void profile(int id, String name) {
        // Level 3, money 25000 shown as "25,000", 6 wins and id as given.
        server.reply("93", (short) 3, 25000.0, 40, 6, 10, 0.0, id, name, 0, (short) 0, "1.2.3.4", "", (byte) 3);
    }

    @Test
    public void avatarOpensOwnProfileToChangePasswordAndAvatar() throws Exception {
        // Serves the password_mchange and avatar_mchange files below as the answers to those two
        // endpoints.
        webapi.WebApiServer.start(web.getRoot());
        java.nio.file.Files.write(web.newFile("password_mchange").toPath(), "{\"status\":\"1\",\"err\":\"Đổi xong\"}".getBytes("UTF-8"));
        java.nio.file.Files.write(web.newFile("avatar_mchange").toPath(), "{\"status\":\"1\",\"err\":\"Ảnh xong\"}".getBytes("UTF-8"));
        View avatar = lobby.findViewById(R.id.iv_avatar);
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; the avatar is driven by a real touch pair
        // rather than performClick.
        avatar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        avatar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 1, 1, 0));
        // Tapping the avatar asks for the player's own profile by username.
        assertEquals(req("92", "an"), server.last());
        profile(9, "an");
        View info = lobby.infoUserView;
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("ID: 9", ((TextView) info.findViewById(R.id.tvID)).getText().toString());
        assertEquals("25,000", ((TextView) info.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("Thắng: 6", ((TextView) info.findViewById(R.id.tvWin)).getText().toString());

        info.findViewById(R.id.iv_change_mk).performClick();
        ((EditText) info.findViewById(R.id.et_old_pass)).setText("pw");
        ((EditText) info.findViewById(R.id.et_pw)).setText("matkhau2");
        ((EditText) info.findViewById(R.id.et_repass)).setText("matkhau2");
        View submit = info.findViewById(R.id.btn_change_mk);
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 1, 1, 0));
        // The submit button stays disabled while the change is pending, so waiting for it to be
        // enabled again waits for the web reply.
        idle(() -> submit.isEnabled());
        assertEquals("Đổi xong", ((TextView) info.findViewById(R.id.re_error)).getText().toString());
        webapi.WebApiServer.Request post = posted("/password/mchange");
        // uid comes from the profile's id 9 and newPass from the typed field.
        assertEquals("9 matkhau2", post.param("uid") + " " + post.param("newPass"));
        assertTrue(post.secure);
        // The new password is also cached in preferences.
        assertEquals("matkhau2", lobby.getSharedPreferences("user_info_chanhd", 0).getString("cache_password", ""));

        // a picture from the gallery goes up as the new avatar
        profile(9, "an");
        info.findViewById(R.id.iv_change_ava).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(lobby).getNextStartedActivityForResult();
        // The lobby opens the picker with request code 4 and handles the result under that code.
        assertEquals(4, pick.requestCode);
        java.io.File jpg = web.newFile("a.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            // A real 8 by 8 JPEG, so the lobby can read and send an actual image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Read by Gallery.query, so it must be set before the result is delivered.
        Gallery.path = jpg.getPath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Registers Gallery under "media", the MediaStore authority, so the lobby's query of
        // EXTERNAL_CONTENT_URI reaches this provider.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(lobby).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        idle(() -> "Ảnh xong".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is multipart, with the image in a "picture" field.
        assertTrue(posted("/avatar/mchange").body.contains("name=\"picture\""));
        assertTrue(posted("/avatar/mchange").secure);
    }

    /** The gallery: one picture at path. */
    public static class Gallery extends android.content.ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row with path whatever the URI or selection; addRow needs exactly one
         * projected column, so the lobby must ask for a single column.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(p);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Returns the first recorded request with that path, and fails the test if there is none.
     */
    static webapi.WebApiServer.Request posted(String path) {
        for (webapi.WebApiServer.Request r : webapi.WebApiServer.requests())
            if (r.path.equals(path)) return r;
        throw new AssertionError(path + " not asked");
    }

    /**
     * Idles the main looper until done holds, failing after five seconds of wall time;
     * BoardViewsTest also waits for its connection with it.
     */
    public static void idle(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(5);
        }
    }

    @Test
    public void webDialogsOpenAndClose() {
        ((MyApp) lobby.getApplication()).token = "tk";
        lobby.findViewById(R.id.iv_jackpot_hiden).performClick();
        assertEquals(View.VISIBLE, lobby.webDialog.getVisibility());
        assertEquals("http://coin.gameportal.example/jackpot", shadowOf(lobby.webDialog.webView).getLastLoadedUrl());
        lobby.webDialog.dismissButton.performClick();
        assertEquals(View.GONE, lobby.webDialog.getVisibility());
        profile(9, "an");
        lobby.infoUserView.ketSatButton.performClick();
        assertEquals("https://portal.example/safebox/intro?sid=tk&app=2", shadowOf(lobby.webDialog.webView).getLastLoadedUrl());
        // Both dismissButton and btn_close hide the web dialog.
        lobby.webDialog.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, lobby.webDialog.getVisibility());
    }

    @Test
    public void lockedTableInvitationAndRoomsTable() {
        // a locked table (notice 44) asks for its password, then joins with it
        server.reply("30", (short) 0);
        // With tableId 4 in room 1, the password join goes to "g1b4".
        lobby.tableId = 4;
        server.reply("13", "Bàn có mật khẩu", (byte) 44, 0);
        assertEquals(View.VISIBLE, lobby.passwordView.getVisibility());
        // The password is trimmed before sending.
        lobby.passwordView.getTxtPass().setText(" 123 ");
        lobby.passwordView.getBtnOk().performClick();
        assertEquals(req("2", "g1b4", true, "123"), server.last());

        // an invitation "40": name, id, bet, seconds, avatar, room code, password
        server.reply("40", "bob", 77, 5000.0, (byte) 15, "", "g1b6", "pw6");
        // The invitation's title ends with the table number from "g1b6".
        assertEquals(View.VISIBLE, lobby.inviteView.getVisibility());
        assertTrue(((TextView) lobby.inviteView.findViewById(R.id.tvTitle)).getText().toString().endsWith("bàn 6"));
        // Accepting joins the invited room with the invitation's password.
        lobby.inviteView.getBtnOk().performClick();
        assertEquals(req("2", "g1b6", true, "pw6"), server.last());
        // The same invitation again, this time to check that cancel hides the view.
        server.reply("40", "bob", 77, 5000.0, (byte) 15, "", "g1b6", "pw6");
        lobby.inviteView.findViewById(R.id.btn_cancel).performClick();
        assertEquals(View.GONE, lobby.inviteView.getVisibility());

        // the rooms and players table "47": per group its name, then players (id, name, money)
        byte[] p1 = d(1, "binh", 2003500.0);
        byte[] p2 = d(2, "cuong", 1000.0);
        // A group is its name, then each player as a byte length followed by the player's bytes;
        // each group gets a short length prefix.
        byte[] g2 = d("g1b2", (byte) p1.length, p1, (byte) p2.length, p2);
        byte[] g1 = d("g1b1", (byte) p2.length, p2);
        server.reply("47", (short) g2.length, g2, (short) g1.length, g1);
        View ranks = lobby.rankView;
        assertEquals(View.VISIBLE, ranks.getVisibility());
        android.widget.LinearLayout tables = ranks.findViewById(R.id.llTable);
        assertEquals(2, tables.getChildCount());
        // "g1b2" is sent first, yet row 0 shows table 1 and row 1 holds two players, so the rank
        // view orders groups by table, not by arrival.
        assertTrue(((TextView) tables.getChildAt(0).findViewById(R.id.tv_nametable)).getText().toString().matches(".*1, b.*n 1"));
        assertEquals(2, ((android.view.ViewGroup) tables.getChildAt(1).findViewById(R.id.ll_player)).getChildCount());
    }

    @Test
    public void releasedBoxesTakeNoMoreReplies() {
        // Creates the three boxes so release has something to let go of.
        lobby.showBox(1);
        lobby.showBox(2);
        lobby.showBox(3);
        lobby.friendOnlineBox.release();
        lobby.messageBox.release();
        lobby.giftBox.release();
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // Handler exceptions are printed on stderr, not thrown here, so stderr is captured to
        // check for a NullPointerException.
        System.setErr(new java.io.PrintStream(printed));
        try {
            server.reply("a08", 1, 7, "bob", "Ha Noi", (byte) 1);
            server.reply("s04", (byte) 1, (byte) 1, 55, 7, "bob", "chao", (byte) 0, 1700000000);
            server.reply("t02", (byte) 1, (byte) 1, 7, "bob", 1500, "22:13 - 14/11", (byte) 1);
        } finally {
            // Restored in finally, so a failing reply cannot leave stderr redirected for later
            // tests.
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("NullPointerException"));
    }
}
