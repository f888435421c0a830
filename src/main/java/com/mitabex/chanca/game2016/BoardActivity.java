/*
 * Runs one card table as an AndEngine activity. It fits an 800x480 design to the display, loads
 * fonts and card textures, lays Android overlay views over the render surface, and turns
 * GameClient.Listener callbacks into sprite moves between the local hand, the table stacks and
 * each seat. Setup follows the engine's order: onCreateEngineOptions, onSetContentView,
 * onCreateResources, onCreateScene, then onGameCreated, which resets table state before it
 * attaches to GameClient. Server callbacks such as onPlayers, onDealt, onStateUpdate,
 * onRoundResult, onMoveMade and onSettle share mutable fields (players, handCards, playedCards,
 * lastCardSprite, turnPlayerId, actingPlayerId, lastLocation) and write them before they move
 * sprites. Scene taps go through onSceneTouchEvent to the ClickDetector and onClick, Android
 * buttons go through listener classes, and both paths end in GameClient requests; view changes are
 * posted with runOnUiThread and scene removals with runOnUpdateThread or under the engine lock.
 */
package com.mitabex.chanca.game2016;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.batch.android.Batch;
import com.mitabex.chanca.adapter.ZoneListAdapter;
import com.mitabex.chanca.customsprite.ActionSprite;
import com.mitabex.chanca.customsprite.Card;
import com.mitabex.chanca.customsprite.CounterSprite;
import com.mitabex.chanca.customsprite.AnchoredSprite;
import com.mitabex.chanca.customsprite.LevelSprite;
import com.mitabex.chanca.game2016.cusviews.EmotionChatView;
import com.mitabex.chanca.game2016.cusviews.InfoUserView;
import com.mitabex.chanca.game2016.cusviews.ListInviteView;
import com.mitabex.chanca.game2016.cusviews.ListRankView;
import com.mitabex.chanca.game2016.cusviews.NoticeReconnectView;
import com.mitabex.chanca.game2016.cusviews.NoticeView;
import com.mitabex.chanca.game2016.cusviews.Notice_sound;
import com.mitabex.chanca.game2016.cusviews.SetCuocView;
import com.mitabex.chanca.game2016.cusviews.SetGaView;
import com.mitabex.chanca.game2016.cusviews.SetPasswordView;
import com.mitabex.chanca.location.BoardPoints;
import com.mitabex.chanca.location.CardPlacement;
import com.mitabex.chanca.location.ConfigLocation;
import com.mitabex.chanca.location.Location;
import com.mitabex.chanca.location.PlayerPoints;
import com.mitabex.chanca.util.AppUtils;
import com.mitabex.chanca.util.ScreenScaler;

import app.cardgame.CardDealer;
import app.cardgame.CardSelection;
import app.cardgame.RawResourceIndex;
import app.game.socket.GameClient;
import app.game.socket.SessionManager;

import app.buildconfig.model.BetData;
import model.CardSet;
import app.core.data.model.ChatIcon;
import client.app.data.model.InvitePlayer;
import app.game.core.model.ItemGroup;
import app.game.core.model.ShopItem;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Implements the server listener, the scene touch listener, the ClickDetector tap listener and the
 * MediaPlayer completion and prepared listeners, so all of these events arrive on this one object
 * and share its fields.
 */
public class BoardActivity extends SimpleBaseGameActivity implements GameClient.Listener,
        org.andengine.entity.scene.IOnSceneTouchListener, org.andengine.input.touch.detector.ClickDetector.IClickDetectorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * onCreateEngineOptions() writes screenWidth and screenHeight as the logical camera size, and
     * cardScale and stackSpacing, before any drawing.
     */
    public static int screenWidth;
    private static int screenHeight;
    public static float cardScale;
    public static int stackSpacing;
    /**
     * Orders the players before sortPlayers rotates the list so that the local player comes first.
     */
    private static Comparator<InvitePlayer> playerOrder = new ItemOrderComparator();
    private org.andengine.opengl.font.Font fontSmall;
    Notice_sound noticeSound;
    /**
     * Rows of table sprites. checkRowTouch and checkSmallRowTouch hit-test indexes 0 to 6 of each
     * row, so every row must hold at least seven sprites; onPileSelected removes the chosen row
     * and moves the rest.
     */
    List<List<org.andengine.entity.sprite.Sprite>> cardRows;
    private org.andengine.opengl.font.Font fontMedium;
    NoticeReconnectView reconnectNotice;
    Location targetLocation;
    private org.andengine.opengl.font.Font fontTiny;
    SetPasswordView setPasswordView;
    /**
     * Built in onGameCreated. sendSelection sends its buildSelection(), and dealCards asks it for
     * the selection text and the ranks to highlight.
     */
    private CardSelection cardSelection;
    private org.andengine.opengl.font.Font fontLarge;
    private ListRankView rankListView;
    TextView cuocXuongText;
    /**
     * One 40x144 region per Card value, cut from cardAtlas in onCreateResources. Some builders
     * draw a deepCopy() of the region so each sprite has its own; several server callbacks pass
     * the shared region directly.
     */
    HashMap<Card, org.andengine.opengl.texture.region.ITextureRegion> cardTextures;
    /**
     * Point where new hand sprites appear, set by onGameCreated. With a logical screen of 800x480
     * it is (380, 240), or (380, 190) on a small screen.
     */
    private PointF dealPoint;
    ImageView autoXuongButton;
    /**
     * Null until loadEffectTextures builds it; that null check is what makes the three effect
     * strips load only once.
     */
    private org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas effectAtlas;
    View boxXuongUView;
    /**
     * The smoke, hit, history and view strips are tiled regions; createPlayerSprites picks one of
     * the first three per player from the badge bits.
     */
    private org.andengine.opengl.texture.region.TiledTextureRegion smokeRegion;
    /**
     * Singleton obtained in initGameClient; every table request the player makes goes out through
     * it.
     */
    GameClient gameClient;
    private org.andengine.opengl.texture.region.TiledTextureRegion historyRegion;
    /**
     * Transparent child scene created on the first onTableConfig. layoutSprites attaches result
     * rows to it, and toggleCardSets hides it while betLayer is shown.
     */
    org.andengine.entity.scene.Scene overlayLayer;
    private org.andengine.opengl.texture.region.TiledTextureRegion hitRegion;
    /**
     * Seat that received the previous card. onRoundResult and onMoveMade pass it to
     * CardPlacement.removeLast after they move lastCardSprite away.
     */
    private Location lastLocation;
    /**
     * Cleared by resetTableState. showBoardVisibility returns early and onTableConfig skips
     * resetting the overlay position while it is false.
     */
    boolean boardReady;
    private org.andengine.opengl.texture.region.TiledTextureRegion viewRegion;
    private List<InvitePlayer> players;
    private Runnable pendingCallback;
    private org.andengine.opengl.texture.region.TiledTextureRegion badgeRegion;
    /**
     * Hand card raised by the last tap in onClick. submitEat, submitDiscard and
     * submitDiscardAfterChiu send its primary and secondary values, and onRoundResult reuses it
     * when it matches the card the server reports.
     */
    private CounterSprite selectedCard;
    private org.andengine.opengl.texture.region.ITextureRegion backgroundRegion;
    /**
     * Id of the player who acts next, copied from the latest server callback. requestFirstDraw,
     * requestDeal, submitEat and submitDiscard send only when it equals myId.
     */
    int turnPlayerId;
    /**
     * Sprites that layoutSprites placed without animation. toggleStagedSprites shows them again,
     * and hideStagedSprites hides them before an animated layout.
     */
    List<org.andengine.entity.sprite.Sprite> stagedSprites;
    private org.andengine.opengl.texture.region.ITextureRegion avatarFrameRegion;
    /**
     * Id of the player who made the move in the latest callback. When it equals myId the card
     * comes out of handCards; otherwise a new sprite starts from that player's seat.
     * submitDiscardAfterChiu checks this id instead of turnPlayerId.
     */
    int actingPlayerId;
    /**
     * Sprites laid out with animation through toggleView, plus the badge sprite that layoutSprites
     * adds under the last of them.
     */
    List<org.andengine.entity.sprite.Sprite> chipSprites;
    private org.andengine.opengl.texture.region.ITextureRegion avatarBoxRegion;
    /**
     * Card id from the latest deal, move, settle or state callback. onPileChosen, onMoveMade and
     * showDealtCards draw or take cards by this id.
     */
    private int lastCardId;
    private org.andengine.opengl.texture.region.ITextureRegion warningRegion;
    boolean seatsReady;
    LinearLayout timeTourLayout;
    private org.andengine.opengl.texture.region.ITextureRegion smallBadgeRegion;
    /**
     * Set by onMoveMade for the local player. While it is true, submitAction sends
     * discardAfterChiu instead of discardCard, and a sent submitDiscardAfterChiu clears it.
     */
    private boolean playedPending;
    TextView configText;
    private org.andengine.opengl.texture.region.ITextureRegion iconRegion;
    /**
     * Set by onDealt and onMessage and cleared by resetTableState. While true it blocks invites,
     * bet and ga settings, and host seat controls in arrangePlayers.
     */
    boolean gameInProgress;
    TextView timeTourText;
    private org.andengine.opengl.texture.region.ITextureRegion watchRegion;
    /**
     * The three table flags from onFlags. buildTableInfoText turns them into the second info line,
     * where fourSeventeenMode takes precedence over fourElevenMode.
     */
    boolean noCutMode;
    ImageView settingIcon;
    private org.andengine.opengl.texture.region.ITextureRegion chatBubbleRegion;
    boolean fourElevenMode;
    ImageView gaIcon;
    private org.andengine.opengl.texture.region.ITextureRegion kickRegion;
    boolean fourSeventeenMode;
    TextView gaText;
    /**
     * Pot from onFlags. buildTableInfoText shows it after a dollar sign with German grouping.
     */
    int potAmount;
    ImageView actionRightButton;
    ImageView actionLeftButton;
    /**
     * Holds a rotation in degrees. dealCardsToHand uses it as the angle of the next card while
     * fanning the hand, and dealToPlayer sets it to the first hand card's rotation.
     */
    float handStartX;
    /**
     * Seconds that startTimer stores just before it posts noticeRunnable.
     */
    int noticeTimeout;
    ImageView bocUChiuButton;
    /**
     * Degrees between neighbouring hand cards in the fan: 12.5, or 13.5 on a small screen, set in
     * onCreateEngineOptions.
     */
    float cardSpacing;
    ImageView uButton;
    /**
     * Position a raised card returns to. moveForward saves the sprite's x here and its y in
     * dragStartZ, and moveFlaggedCard and onClick move the card back to both.
     */
    private float dragStartX;
    ImageView chiuButton;
    private float dragStartZ;
    ImageView beginButton;
    TextView msgCountText;
    /**
     * Child scene created in onDealt for the deal. onPileChosen adds cards to it, and fadeBoard
     * rotates it.
     */
    org.andengine.entity.scene.Scene dealLayer;
    CheckBox remember1Box;
    ImageView inviteTopIcon;
    /**
     * Child scene created on the first toggleCardSets. It holds one fanned group per CardSet and
     * is drawn behind other children with z-index -100.
     */
    org.andengine.entity.scene.Scene betLayer;
    CheckBox remember2Box;
    ImageView inviteLeftIcon;
    /**
     * Pool for background sprite work: avatar loading, rebuilding the hand and the deal.
     * resetTableState replaces it with a new five-thread pool, and hideHandler shuts it down.
     */
    private ExecutorService executor;
    ImageView inviteRightIcon;
    /**
     * Turns the raw scene touches passed on by onSceneTouchEvent into onClick calls.
     */
    private org.andengine.input.touch.detector.ClickDetector touchHandler;
    String jackpotValue;
    LinearLayout xinThoiButton;
    LinearLayout btnSetPassword;
    LinearLayout btnSga;
    LinearLayout btnSc;
    ImageView jackpotIcon;
    boolean jackpotExpanded;
    boolean chatDisabled;
    boolean confirmShown;
    boolean isAnimating;
    /**
     * Sprites of the local hand in fan order. Cards leave it through takeHandCard or
     * animateCardTo, dealCardsToHand swaps in a new list, and removeCardSprites empties it.
     */
    List<CounterSprite> handCards;
    TextView jackpotView;
    private ZoneListAdapter betAdapter;
    /**
     * Every sprite placed on the table during a round; clearTableSprites removes them all at once.
     */
    List<org.andengine.entity.sprite.Sprite> playedCards;
    String bannerText;
    TextView scoreText;
    private List<org.andengine.entity.sprite.Sprite> playerSprites;
    TextView cuocXuongUText;
    /**
     * Watch image that highlightPlayer and showTimerAtCorner move next to a seat.
     * updateTurnIndicator centres timerText on it.
     */
    org.andengine.entity.sprite.Sprite turnIndicator;
    private org.andengine.opengl.vbo.VertexBufferObjectManager vboManager;
    TextView msgUText;
    private LevelSprite viewButton;
    TextView msgUdeText;
    /**
     * Tappable badge above the table centre, built by createCounterBadge; onGameTied puts the tied
     * card on it.
     */
    LevelSprite counterBadge;
    /**
     * Local player's id. It is read from GameClient in initGameClient and again on each player
     * list, then compared with the ids in every callback.
     */
    int myId;
    RelativeLayout rootLayout;
    private org.andengine.entity.sprite.Sprite menuSprite;
    RelativeLayout.LayoutParams renderParams;
    /**
     * Room for two characters. onSettle writes the remaining count into it, and onGameTied removes
     * it.
     */
    org.andengine.entity.text.Text countdownText;
    /**
     * Hand cards from onCardsResult, dealt by onMessage once the server names the local player.
     */
    private List<Card> pendingCards;
    private org.andengine.engine.camera.Camera camera;
    org.andengine.entity.text.Text timerText;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas cardAtlas;
    /**
     * Card sets from onGameStart that toggleCardSets draws into betLayer.
     */
    private List<CardSet> cardSets;
    Animation zoomInAnim;
    private String myName;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas backgroundAtlas;
    /**
     * Card that onClick raises or lowers while awaitingPick is true.
     */
    CounterSprite pendingSprite;
    Animation chiuZoomAnim;
    /**
     * Read from preferences by loadUserPrefs. serverId picks the table image and the
     * server-specific branches, and all four appear in buildTableInfoText.
     */
    int roomId;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas boxAtlas;
    private org.andengine.entity.sprite.Sprite lastCardSprite;
    /**
     * Set when sortPlayers cannot find the local player and by onPlayerList. It blocks host
     * controls and table settings, centres the down seat, hides the countdown value, and lets
     * onSettle keep highlighting after the cards run out.
     */
    private boolean spectating;
    int serverId;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas diaAtlas;
    EmotionChatView chatView;
    /**
     * Set when showPlayerAction reports the local player; showAnimation then does nothing.
     */
    private boolean selfLeft;
    int serverIndex;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas watchAtlas;
    SetCuocView betSettingsView;
    /**
     * Sound id and flag that scheduleSoundPlay stores just before posting soundRunnable.
     */
    int pendingSoundId;
    int idTable;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas badgeAtlas;
    ListInviteView inviteView;
    boolean pendingSoundOn;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas viewAtlas;
    InfoUserView infoUserView;
    private MediaPlayer mediaPlayer;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas iconAtlas;
    SetGaView gaSettingsView;
    /**
     * Value from onDealt or onCardsResult, passed to the counter badge when createCounterBadge
     * builds it.
     */
    private int dealIndex;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas chatAtlas;
    View tableBetView;
    /**
     * Host id from onPlayers. Outside server 6 only the host gets showView; the others get the
     * begin button hidden.
     */
    private int hostId;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas kickAtlas;
    View dlgXuongUView;
    boolean dealFlag;
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas warningAtlas;
    View boxSettingView;
    /**
     * Cleared by chooseBundle before it sends, so checkSmallRowTouch ignores further taps until
     * the flag is set again.
     */
    boolean chooseEnabled;
    List<Integer> pendingIds = new ArrayList<>();
    private org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas avatarAtlas;
    View viewSettingView;
    /**
     * Set by onPileSelected and cleared by selectBundle; checkRowTouch ignores taps while it is
     * false.
     */
    private boolean pileEnabled;
    org.andengine.entity.scene.Scene scene;
    NoticeView noticeView;
    List<Card> dealtCards;
    /**
     * onClick acts on pendingSprite only while this is true. Each submit method and requestDeal
     * clear it.
     */
    boolean awaitingPick = false;
    /**
     * True while a hand card is raised. submitEat, submitDiscard and submitDiscardAfterChiu return
     * without sending when it is false.
     */
    private boolean pickMode = false;
    private final int maxPlayers = 7;
    /**
     * Labels for the bet ListView set up in onSetContentView. dealCards marks positions of this
     * list through betAdapter.setSelectedPositions.
     */
    private String[] betNames = {"Thi\u00ean U\u0300", "Xu\u00f4ng", "Th\u00f4ng", "Chi\u0300", "\u0110i\u0323a U\u0300",
            "Ba\u0323ch thu\u0309", "Ba\u0323ch thu\u0309 chi", "U\u0300 bo\u0300n", "Chi\u0301u U\u0300",
            "Co\u0301 bo\u0300n", "Co\u0301 chi\u0301u", "Th\u00e2\u0323p tha\u0300nh", "Ta\u0301m \u0111o\u0309",
            "Ba\u0323ch \u0111i\u0323nh", "Ki\u0301nh t\u01b0\u0301 chi", "Co\u0301 t\u00f4m", "Co\u0301 le\u0300o",
            "Thi\u00ean khai", "Hoa r\u01a1i c\u01b0\u0309a ph\u00e2\u0323t",
            "Ca\u0301 l\u00f4\u0323i s\u00e2n \u0111i\u0300nh",
            "Ca\u0301 nha\u0309y \u0111\u00e2\u0300u thuy\u00ea\u0300n",
            "Nha\u0300 l\u00e2\u0300u xe h\u01a1i, hoa r\u01a1i c\u01b0\u0309a ph\u00e2\u0323t",
            "Chu\u0300a \u0111\u00f4\u0309 na\u0301t hoa"};

    /**
     * Bound to the looper of the thread that constructs the activity. The countdown, sound,
     * bubble, jackpot and setup Runnables are posted to it, and onDestroy removes the known ones
     * and sets it to null.
     */
    Handler handler = new Handler();
    /**
     * Turn length from onFlags; every highlightPlayer call starts the countdown with it.
     */
    int roundTime = 0;
    /**
     * Logical design size that onCreateEngineOptions() fits to the display.
     */
    private float designWidth = 800.0F;
    private float designHeight = 480.0F;
    /**
     * Set in onCreateEngineOptions when the display is under 480 pixels high. It changes card
     * spacing, the deal point and hand sprite scale, and it turns off emotions and host seat
     * controls.
     */
    private boolean smallScreen = false;
    Boolean autoSortEnabled = true;
    /**
     * Bilinear filtering with premultiplied alpha for the shared atlases and the background.
     */
    private org.andengine.opengl.texture.TextureOptions textureOptions = org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA;
    String fontFile = "aria.ttf";
    /**
     * startTimer posts noticeRunnable after it stores noticeTimeout, loadBackground posts
     * delayedRunnable 700 ms ahead, and scheduleSoundPlay posts soundRunnable; each one is given
     * this activity.
     */
    private Runnable noticeRunnable = new BoardCountdownRunnable(this);
    Runnable delayedRunnable = new BoardUiRunnable(this);
    /**
     * German grouping puts dots between thousands, so 1234567 is shown as 1.234.567 on seats, in
     * the points labels and in the jackpot.
     */
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.GERMAN);
    Runnable soundRunnable = new CountdownRunnable(this);
    /**
     * Zero until onDealt sets 0.7; onPileSelected and onPileChosen scale pile offsets by it.
     */
    float dealScale = 0.0F;
    /**
     * Replaced in onSetContentView with the result text view's starting size in pixels.
     */
    float baseTextSize = 15.0F;
    private boolean hasBetLayer = false;
    /**
     * Base y in layoutSprites, so a row at position 0 sits at y 65.
     */
    private int seatOffsetY = 65;
    boolean exiting = false;
    /**
     * Queue of raw sound resource ids. playFirstSound starts at index 0, onCompletion advances
     * soundIndex through the rest, and updateSoundForServer replaces the queue with an empty list.
     */
    private List<Integer> soundIds = new ArrayList<>();
    private int soundIndex = 0;
    /**
     * True while onTimedRound reports a timed round. It blocks bet settings and adds a points line
     * to each seat.
     */
    boolean timedRound = false;
    /**
     * Last password from onPassword, put back into the field each time openPasswordSettings opens
     * it.
     */
    private String passwordText = "";

    /**
     * Makes the other seats draggable only for the host (order 0) at a table of three or more
     * players. Two-player tables keep the fixed down and up seats from arrangePlayers.
     */
    private void enableAllSeats() {
        InvitePlayer player = findPlayer(myId);
        if (players.size() < 3 || player.getOrder() != 0) {
            return;
        }
        for (InvitePlayer invitePlayer : players) {
            addSeatTouch(invitePlayer);
        }
    }

    /**
     * Stops the executor and sets exiting so showExitDialog no longer appears. It then asks the
     * server to return to the lobby, and backToServerList disconnects and opens the server list.
     */
    final void leaveGame() {
        hideHandler();
        exiting = true;
        gameClient.joinLobby();
        backToServerList();
    }

    /**
     * The null check allows leaving before initGameClient has run. finish comes before
     * startActivity, and the transition slides in from the left.
     */
    final void exitToLobby() {
        hideHandler();
        if (gameClient != null)
            gameClient.disconnect();
        finish();
        startActivity(new Intent(this, LobbyActivity.class));
        overridePendingTransition(com.mitabex.chanca.R.anim.animation_left_in,
                com.mitabex.chanca.R.anim.animation_right_out);
    }

    /**
     * Loads the table image chosen by serverId into an 800x480 atlas and sets it as the scene
     * background.
     */
    private void loadBackground() {
        String tableBackground = getCardTableBackground(serverId);
        // The atlas matches the 800x480 design. The sprite below stretches it to the logical
        // screen size computed in onCreateEngineOptions().
        backgroundAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 800, 480, textureOptions);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, tableBackground, 0, 0);
        backgroundRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(backgroundAtlas, 0, 0, 800, 480, false);
        backgroundAtlas.load();
        scene.setBackground(new org.andengine.entity.scene.background.SpriteBackground(new org.andengine.entity.sprite.Sprite(0.0F,
                0.0F,
                screenWidth,
                screenHeight,
                backgroundRegion.deepCopy(),
                getVertexBufferObjectManager())));
        // BoardUiRunnable runs 700 ms later on handler; onDestroy removes it if it is still
        // pending.
        handler.postDelayed(delayedRunnable, 700L);
    }

    /**
     * Reads the server, server index, room and table chosen earlier; each falls back to 1 when
     * missing.
     */
    private void loadUserPrefs() {
        SharedPreferences userInfo = getSharedPreferences("user_info_chanhd", 0);
        serverId = userInfo.getInt("idServer", 1);
        serverIndex = userInfo.getInt("indexServer", 1);
        roomId = userInfo.getInt("idRoom", 1);
        idTable = userInfo.getInt("idTable", 1);
    }

    /**
     * The left button's tag holds the drawable shown on it, so the same button eats or discards
     * depending on its image. Any other image does nothing.
     */
    final void handleLeftAction() {
        int imageResId = (Integer) actionLeftButton.getTag();
        if (imageResId == com.mitabex.chanca.R.drawable.btn_anbai) {
            submitEat();
        } else if (imageResId == com.mitabex.chanca.R.drawable.btn_danh) {
            submitAction();
        }
    }

    /**
     * Returns the first flagged hand card to the saved drag position and clears its flag. An empty
     * or null hand does nothing.
     */
    private void moveFlaggedCard() {
        if (handCards != null) {
            if (handCards.size() == 0) {
                return;
            }
            // Only the first selected card is moved back
            for (CounterSprite card : handCards) {
                if (card.isFlagged()) {
                    card.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(
                            0.05F,
                            card.getX(),
                            dragStartX,
                            card.getY(),
                            dragStartZ));
                    card.setFlagged(false);
                    break;
                }
            }
        }
    }

    /**
     * Same tag check for the right button: the draw image requests a draw and the btn_duoi image
     * calls requestDeal.
     */
    final void handleRightAction() {
        int imageResId = (Integer) actionRightButton.getTag();
        if (imageResId == com.mitabex.chanca.R.drawable.btn_bocbai) {
            requestFirstDraw();
        } else if (imageResId == com.mitabex.chanca.R.drawable.btn_duoi) {
            requestDeal();
        }
    }

    /**
     * Sends only when a raised, flagged card exists. Unlike submitDiscard it compares
     * actingPlayerId with myId, and only a sent request clears playedPending.
     */
    private void submitDiscardAfterChiu() {
        if (!pickMode)
            return;
        if (selectedCard == null)
            return;
        if (!selectedCard.isFlagged())
            return;
        awaitingPick = false;
        if (actingPlayerId == myId) {
            System.out.println("searchidSoudddd " + actingPlayerId + " " + myId);
            gameClient.discardAfterChiu(selectedCard.getPrimaryValue(), selectedCard.getSecondaryValue());
            playedPending = false;
        } else {
            showWarning("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
        }
    }

    /**
     * Does nothing once showPlayerAction has reported the local player.
     */
    final void showAnimation() {
        if (selfLeft)
            return;
        runOnUiThread(new BoardShowAnimTask(this));
    }

    /**
     * Same guards as submitDiscard, but sends eatCard for the raised card on the local turn.
     */
    private void submitEat() {
        if (!pickMode)
            return;
        if (selectedCard == null)
            return;
        if (!selectedCard.isFlagged())
            return;
        awaitingPick = false;
        if (turnPlayerId == myId) {
            gameClient.eatCard(selectedCard.getPrimaryValue(), selectedCard.getSecondaryValue());
        } else {
            showWarning("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
        }
    }

    /**
     * Ignored while exiting. serverId 6, the id exitToAutoTour stores, gets a different message,
     * and OK runs BoardNextClickListener.
     */
    final void showExitDialog() {
        if (exiting)
            return;
        String msg = serverId == 6 ? "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n r\u1eddi kh\u1ecfi gi\u1ea3i \u0111\u1ea5u?"
                : "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u1ecfi b\u00e0n ch\u01a1i?";
        noticeView.bringToFront();
        noticeView.showMessage(msg);
        noticeView.getBtnOk().setOnClickListener(new BoardNextClickListener(this));
    }

    /**
     * Sends a draw only on the local turn and records the local seat as lastLocation for the next
     * CardPlacement.removeLast.
     */
    final void requestFirstDraw() {
        if (turnPlayerId == myId) {
            gameClient.drawCard();
            lastLocation = findPlayer(turnPlayerId).getLocation();
        } else {
            showWarning("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
        }
    }

    /**
     * Stores server id 6 with the name AutoTour so the lobby opens on that server. commit writes
     * the preferences synchronously before the activity finishes.
     */
    final void exitToAutoTour() {
        exiting = true;
        gameClient.joinLobby();
        SharedPreferences.Editor editor = getSharedPreferences("user_info_chanhd", 0).edit();
        editor.putInt("idServer", 6);
        editor.putString("server", "AutoTour");
        editor.commit();
        finish();
        startActivity(new Intent().setClass(this, LobbyActivity.class));
        overridePendingTransition(com.mitabex.chanca.R.anim.animation_right_in,
                com.mitabex.chanca.R.anim.animation_left_out);
    }

    final void requestRoomUpdate() {
        hideAnimations();
        gameClient.sendRoomUpdate();
    }

    /**
     * Disconnects, closes this activity and opens ServerActivity with a right-to-left slide.
     */
    final void backToServerList() {
        gameClient.disconnect();
        finish();
        startActivity(new Intent(this, ServerActivity.class));
        overridePendingTransition(com.mitabex.chanca.R.anim.animation_right_in,
                com.mitabex.chanca.R.anim.animation_left_out);
    }

    /**
     * Returns unless a card is raised and flagged. It clears awaitingPick, then sends discardCard
     * only on the local turn and otherwise warns.
     */
    private void submitDiscard() {
        if (!pickMode)
            return;
        if (selectedCard == null)
            return;
        if (!selectedCard.isFlagged())
            return;
        awaitingPick = false;
        if (turnPlayerId == myId) {
            gameClient.discardCard(selectedCard.getPrimaryValue(), selectedCard.getSecondaryValue());
        } else {
            showWarning("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
        }
    }

    /**
     * The first tap (tile 0) switches the tile and lays out chipSprites with animation at row
     * position 1. A later tap shows stagedSprites again, hides the button and unregisters its
     * touch area.
     */
    final void toggleView() {
        if (viewButton.getCurrentTileIndex() == 0) {
            viewButton.j(1);
            try {
                layoutSprites(chipSprites, 1.0F, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toggleStagedSprites();
            viewButton.setVisible(false);
            scene.unregisterTouchArea(viewButton);
        }
    }

    /**
     * Clears awaitingPick even when the warning is shown; passCard is sent only on the local turn.
     */
    private void requestDeal() {
        awaitingPick = false;
        if (turnPlayerId == myId) {
            gameClient.passCard();
        } else {
            showWarning("Kh\u00f4ng ph\u1ea3i l\u01b0\u1ee3t c\u1ee7a b\u1ea1n");
        }
    }

    /**
     * Captures the surface at its size to a PNG named by the current time in a folder on external
     * storage, along with the table info text. mkdirs has no effect when the folder exists, and
     * ScreenshotCallback receives the result.
     */
    final void takeScreenshot() {
        org.andengine.entity.util.ScreenCapture screenCapturingHandler = new org.andengine.entity.util.ScreenCapture();
        scene.attachChild(screenCapturingHandler);
        String dir = Environment.getExternalStorageDirectory() + "/sixwin/";
        new File(dir).mkdirs();
        String infoText = buildTableInfoText();
        screenCapturingHandler.capture(
                camera.getSurfaceWidth(),
                camera.getSurfaceHeight(),
                dir + "Screen_" + System.currentTimeMillis() + ".png",
                infoText,
                new ScreenshotCallback(this, screenCapturingHandler));
    }

    final void requestNextRound() {
        gameClient.sendNextRound();
        hideAnimations();
    }

    /**
     * Centres timerText on the 98x82 watch region, then shifts it 4 left and 5 down. A 20x30 timer
     * with the indicator at (100, 200) lands at (135, 231).
     */
    final void updateTurnIndicator() {
        float xPos = turnIndicator.getX() + watchRegion.getWidth() / 2.0F - timerText.getWidth() / 2.0F - 4.0F;
        float yPos = turnIndicator.getY() + watchRegion.getHeight() / 2.0F - timerText.getHeight() / 2.0F + 5.0F;
        timerText.setPosition(xPos, yPos);
    }

    /**
     * Sorts and rotates players, places their seats, then draws each player's visible cards;
     * onPlayerList uses it.
     */
    private void layoutPlayers() {
        players = sortPlayers(players);
        arrangePlayers();
        for (InvitePlayer player : players) {
            createPlayerCards(player);
        }
    }

    /**
     * Order 0 marks the host. A spectator, absent from players, is never the host.
     */
    final boolean isHost() {
        int index = indexOfCurrentPlayer(players);
        if (index < 0) {
            return false;
        }
        return players.get(index).getOrder() == 0;
    }

    /**
     * Posts BoardTextResizeRunnable through cuocXuongUText, so it runs on the UI thread whichever
     * thread calls this.
     */
    private void postTableUpdate() {
        cuocXuongUText.post(new BoardTextResizeRunnable(this));
    }

    /**
     * playedPending, set by onMoveMade for the local player, chooses between the two discard
     * requests.
     */
    private void submitAction() {
        if (playedPending) {
            submitDiscardAfterChiu();
        } else {
            submitDiscard();
        }
    }

    /**
     * Removes touch from every seat and hides the kick button that addKickButton stored in
     * seat.background; onDealt calls it once play starts.
     */
    private void removeSeatSprites() {
        for (InvitePlayer playerItem : players) {
            scene.unregisterTouchArea(playerItem.getSeat());
            org.andengine.entity.sprite.Sprite kickSprite = playerItem.getSeat().background;
            if (kickSprite != null) {
                scene.unregisterTouchArea(kickSprite);
                kickSprite.setVisible(false);
            }
        }
    }

    /**
     * Queues BoardCleanupRunnable on the engine update thread; onDestroy calls it.
     */
    private void cleanupBoard() {
        runOnUpdateThread(new BoardCleanupRunnable(this));
    }

    /**
     * Sends a declaration with an empty list.
     */
    final void sendEmptySelection() {
        gameClient.sendDeclaration(new ArrayList());
    }

    /**
     * Passes the fixed index 33 to dealCards.
     */
    final void requestDefaultDeal() {
        dealCards(33);
    }

    final void requestStatus() {
        gameClient.sendStatus();
        hideAnimations();
    }

    /**
     * Posts the reset of the result views to the UI thread, then holds the engine lock so the
     * update thread cannot run a frame while the lists are emptied. The removals are queued for
     * the update thread, while touch areas and children are cleared directly.
     */
    private void clearTableSprites() {
        runOnUiThread(new BoardClearResultsRunnable(this));
        hideTwoViews();
        ReentrantLock engineLock = mEngine.getEngineLock();
        engineLock.lock();
        // Remove player sprites, hand cards, table cards and UI elements
        removeAllSprites(playerSprites);
        removeCardSprites(handCards);
        removeAllSprites(playedCards);
        runRemoveCard(countdownText);
        runRemoveCard(counterBadge);
        runRemoveCard(turnIndicator);
        runRemoveCard(timerText);
        runRemoveCard(dealLayer);
        runRemoveCard(betLayer);
        // Clearing every touch area and child also drops entities that no list tracks, such as
        // chat bubbles and effect sprites.
        scene.clearTouchAreas();
        scene.detachChildren();
        engineLock.unlock();
    }

    /**
     * Empty text sends nothing but still hides the input; the field is cleared only after a send.
     */
    final void sendChatMessage() {
        if (chatView == null || gameClient == null)
            return;
        String message = chatView.getMessageText().getText().toString();
        if (message.length() > 0) {
            gameClient.sendChat(message);
            chatView.getMessageText().setText("");
        }
        hideChatInput();
    }

    final void hideBoardViews() {
        runOnUiThread(new HideBoardViewsRunnable(this));
    }

    /** The xin thôi request: no command for it is found in the code, so it sends nothing. */
    final void confirmExit() {
    }

    final void requestBoardInfo() {
        gameClient.sendBoardInfo();
    }

    /**
     * Hides the soft keyboard, then the chat view, resets chatView.appendCount and hides
     * msgCountText. The InputMethodManager lookup before the null check does not touch chatView.
     */
    final void hideChatInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (chatView == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(chatView.getMessageText()
                .getWindowToken(), 0);
        chatView.setVisibility(View.GONE);
        chatView.appendCount = 0;
        msgCountText.setVisibility(View.GONE);
    }

    /**
     * Sends the settings read from the bet view and hides it; openBetSettings checks host and
     * table state before the view is shown.
     */
    final void submitBetSettings() {
        BetData betData = betSettingsView.getCuoc();
        gameClient.setBet(betData);
        betSettingsView.setVisibility(View.GONE);
    }

    final void hideViewTask() {
        runOnUiThread(new BoardHideViewTask(this));
    }

    /**
     * Sends the declaration built from the current card selection.
     */
    final void sendSelection() {
        gameClient.sendDeclaration(cardSelection.buildSelection());
    }

    final void showBoard() {
        runOnUiThread(new ShowVoiceDialogRunnable(this));
    }

    /**
     * Sends the list read from the ga view and hides it.
     */
    final void sendSelectedIds() {
        List<Integer> selectedList = gaSettingsView.getGa();
        gameClient.setGa(selectedList);
        gaSettingsView.setVisibility(View.GONE);
    }

    final void showExitConfirm() {
        runOnUiThread(new ExitConfirmRunnable(this));
    }

    /**
     * Asks for the invite list only between games.
     */
    final void requestJoinGame() {
        if (!gameInProgress) {
            gameClient.requestInviteList();
        } else {
            showWarning("B\u1ea1n kh\u00f4ng th\u1ec3 m\u1eddi ch\u01a1i khi v\u00e1n \u0111\u00e1nh \u0111ang di\u1ec5n ra");
        }
    }

    /**
     * -1 for both sides is MATCH_PARENT, so every overlay added with these params fills
     * rootLayout.
     */
    final ViewGroup.LayoutParams newFullSizeParams() {
        return new ViewGroup.LayoutParams(-1, -1);
    }

    final void requestStartGame() {
        gameClient.sendStartRequest();
    }

    /**
     * Adds the menu icon 70 units from the right of the 800-wide design and 400 down, and makes it
     * tappable.
     */
    final void createTurnSprite() {
        menuSprite = new BoardTapSprite(this, 0.0F, 0.0F, iconRegion.deepCopy(), getVertexBufferObjectManager());
        menuSprite.setPosition(designWidth - 70.0F, 400.0F);
        scene.registerTouchArea(menuSprite);
        scene.attachChild(menuSprite);
    }

    /**
     * Returns until boardReady is set; BoardVisibilityRunnable runs on the UI thread.
     */
    final void showBoardVisibility() {
        if (!boardReady)
            return;
        runOnUiThread(new BoardVisibilityRunnable(this));
    }

    final void showChatTask() {
        runOnUiThread(new BoardShowChatTask(this));
    }

    /**
     * Top-left of a seat box for a location, from that location's ConfigLocation centre and the
     * 90x125 avatar box. Side seats are lowered to centreY - 35.5 and the top seat is centred
     * horizontally. The down seat sits at the screen centre for spectators ((800 - 90) / 2 = 355)
     * or 294 left of centre for players. Any other location returns (0, 0).
     */
    private PointF seatPosition(Location location) {
        ConfigLocation config = ConfigLocation.create(location, screenHeight, screenWidth);
        PointF position = new PointF();

        if (location == Location.Player_left) {
            position.x = config.centerX;
            position.y = config.centerY - avatarBoxRegion.getHeight() / 2.0F + 27.0F;
        } else if (location == Location.Player_up) {
            position.x = config.centerX - avatarBoxRegion.getWidth() / 2.0F;
            position.y = config.centerY;
        } else if (location == Location.Player_right) {
            position.x = config.centerX - avatarBoxRegion.getWidth();
            position.y = config.centerY - avatarBoxRegion.getHeight() / 2.0F + 27.0F;
        } else if (location == Location.Player_down) {
            position.x = spectating ? (screenWidth - avatarBoxRegion.getWidth()) / 2.0F
                    : config.centerX - 144.0F - avatarBoxRegion.getWidth() - 60.0F;
            position.y = config.centerY - avatarBoxRegion.getHeight();
        }

        return position;
    }

    /**
     * Builds a touchable hand card at dealPoint from a copy of the card's region, enlarged to 1.4
     * on a small screen. idCard and idGroup are stored as the two values the submit methods send.
     */
    CounterSprite createCardSprite(Card card) {
        PointF point = dealPoint;
        BoardTouchSprite cardSprite = new BoardTouchSprite(this, point.x, point.y, cardTextures.get(card).deepCopy(), getVertexBufferObjectManager());
        if (smallScreen) {
            cardSprite.setScale(1.4F);
        }
        cardSprite.setPrimaryValue(card.idCard);
        cardSprite.setSecondaryValue(card.idGroup);
        return cardSprite;
    }


    /**
     * Tests every seat rather than stopping at the first hit, and sends the full name kept in the
     * seat's text, not the shortened display name.
     */
    private void checkPlayerTouch(float fX, float fY) {
        for (InvitePlayer playerItem : players) {
            AnchoredSprite playerSprite = playerItem.getSeat();
            if (playerSprite.contains(fX, fY)) {
                Log.e("abc", "trung");
                gameClient.requestPlayerInfo(playerSprite.text);
            }
        }
    }

    /**
     * Fills the result texts for a winner and queues the cards' voice clips. The ga count and the
     * extra text are joined with a comma. A noticePlayerId of -1, or one not at the table, skips
     * the notice line, and nothing changes when the winner is not at the table.
     */
    void showTableResult(int playerId, int points, int gaCount,
                                 int noticePlayerId, List<Integer> cards, String notice, String extra) {
        String winnerCards = CardSelection.describeCards(cards);
        InvitePlayer player = findPlayer(playerId);
        if (player == null) {
            return;
        }
        String gaText = "";
        if (gaCount != 0) {
            gaText = gaCount + " G\u00e0";
        }
        if (extra != null && extra.length() > 0) {
            gaText = gaText + ", " + extra;
        }
        cuocXuongUText.setText(player.getName() + " \u00d9: " + winnerCards);
        scoreText.setText(points + " \u0110i\u1ec3m " + gaText);
        // The voice set follows ServerActivity.isActive, the same choice
        // updateSoundForServer makes.
        soundIds = CardSelection.toResourceIds(cards, ServerActivity.isActive ? true : false);
        // Starts the queue at its first clip; onCompletion plays the rest.
        playFirstSound();
        if (noticePlayerId != -1) {
            InvitePlayer noticePlayer = findPlayer(noticePlayerId);
            if (noticePlayer != null) {
                String noticeText = "Ch\u00fa \u00fd: " + noticePlayer.getName() + " " + notice;
                msgUText.setText(noticeText);
                msgUText.setVisibility(View.VISIBLE);
            }
        }
        postTableUpdate();
    }

    /**
     * Shows who was wrong and the wrong cards. The unknown-player check comes before any text
     * changes, and a wrongPer of 0 leaves the ga part empty.
     */
    void showWrongBetResult(int playerWrong, int wrongIndex, int wrongPer, List<Integer> overCardWrong,
                                    List<Integer> wrongList, String wrongCard) {
        String overWinerCard = CardSelection.describeCards(overCardWrong);
        String wrongGet = CardSelection.describeCards(wrongList);
        InvitePlayer player = findPlayer(playerWrong);
        if (player == null) {
            return;
        }
        String overtimeText = wrongPer != 0 ? wrongPer + " G\u00e0" : "";
        postTableUpdate();
        cuocXuongUText.setText(player.getName() + " X\u01b0\u1edbng: " + overWinerCard);
        scoreText.setText(wrongIndex + " \u0110i\u1ec3m " + overtimeText);
        msgUText.setText("C\u01b0\u1edbc sai: " + wrongGet + "\n" + wrongCard);
        msgUText.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a strip of frameCount frames in one row into its own atlas and plays it at 1.5 scale
     * beside the player's seat. Offsets are (+10, -30) left, (+10, +20) top, (-10, -30) right and
     * (0, -30) otherwise. animate gets 100 ms per frame and the computed int as AndEngine's loop
     * count, and the listener receives the atlas along with the sprite.
     */
    private void playEffectSprite(int playerId, String fileName, int frameCount, int width, int height) {
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas effectTextureAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(
                getTextureManager(),
                width,
                height,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.region.TiledTextureRegion effectRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectTextureAtlas,
                getAssets(), fileName, 0, 0, frameCount, 1);
        effectTextureAtlas.load();
        InvitePlayer player = findPlayer(playerId);
        if (player == null)
            return;
        org.andengine.entity.sprite.AnimatedSprite effectSprite = new org.andengine.entity.sprite.AnimatedSprite(100.0F, 220.0F,
                effectRegion, getVertexBufferObjectManager());
        scene.attachChild(effectSprite);
        // Integer division: getTileCount() = 7 gives 3000 / 700 = 4.
        int frameDuration = 3000 / (effectSprite.getTileCount() * 100);
        AnchoredSprite seatSprite = player.getSeat();
        if (seatSprite == null)
            return;
        float spriteX;
        float spriteY;
        if (player.getLocation() == Location.Player_left) {
            spriteX = seatSprite.getX() + 10.0F;
            spriteY = seatSprite.getY() - 30.0F;
        } else if (player.getLocation() == Location.Player_up) {
            spriteX = seatSprite.getX() + 10.0F;
            spriteY = seatSprite.getY() + 20.0F;
        } else {
            spriteX = player.getLocation() == Location.Player_right ? seatSprite.getX() - 10.0F : seatSprite.getX();
            spriteY = seatSprite.getY() - 30.0F;
        }
        effectSprite.setPosition(spriteX, spriteY);
        effectSprite.setScale(1.5F);
        effectSprite.animate(100L, frameDuration,
                new ScreenSpriteAnimationListener(this, effectSprite, effectTextureAtlas));
    }

    /**
     * Handles the local move after onMoveMade. lastCardSprite goes to the seat's next stack point,
     * and three hand cards with lastCardId stack above it at a third of stackSpacing: integer
     * division turns 30 into 10, giving y - 10, y - 20 and y - 30 at z-index lastCardSprite's
     * minus 2, 3 and 4. The hand is then rebuilt from dealList.
     */
    private void showDealtCards(int playerId, List<Card> dealList) {
        PointF seatPoint = PlayerPoints.advance(findPlayer(playerId).getLocation());
        lastCardSprite.setScale(cardScale);
        lastCardSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.5F,
                lastCardSprite.getX(),
                seatPoint.x,
                lastCardSprite.getY(),
                seatPoint.y));
        List<CounterSprite> cards = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            cards.add(takeHandCard(lastCardId));
        }
        float spacing = stackSpacing / 3;
        int order = 1;
        for (CounterSprite card : cards) {
            playedCards.add(card);
            float offsetY = seatPoint.y - order * spacing;
            PointF point = new PointF(seatPoint.x, offsetY);
            order++;
            moveCardTo(card, point);
            card.setZIndex(lastCardSprite.getZIndex() - order);
        }
        refreshScene();
        dealCardsToHand(dealList, false);
    }

    /**
     * Stores the values first, then replaces any pending sound post and posts soundRunnable to run
     * at once.
     */
    private void scheduleSoundPlay(int soundId, boolean onSync) {
        try {
            pendingSoundOn = onSync;
            pendingSoundId = soundId;
            handler.removeCallbacks(soundRunnable);
            handler.postDelayed(soundRunnable, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindActionTouch(ImageView imageView) {
        imageView.setOnTouchListener(new BoardImageTouchListener(this, imageView));
    }

    private void setActionImage(ImageView imageView, int resId) {
        runOnUiThread(new BoardTileImageUpdater(this, imageView, resId));
    }

    /**
     * Draws one player's set as a fan rotated to face their seat. Card angles start at -(n - 1) *
     * 13 / 2 in integer maths and step by 13: four cards give -19, -6, 7, 20 and three give -13,
     * 0, 13. Each card pivots on its bottom centre, and the group goes into betLayer behind other
     * children; a player not at the table is skipped.
     */
    private void showCardSet(CardSet cardSet) {
        InvitePlayer player = findPlayer(cardSet.getPlayerId());
        if (player == null) {
            return;
        }
        org.andengine.entity.Entity wrapEntity = new org.andengine.entity.Entity();
        List<Card> cardList = cardSet.getCards();
        int cardCount = cardList.size();
        float startX = (cardCount - 1) * 13 / 2 * -1;
        for (int i = 0; i < cardCount; i++) {
            Card cardItem = cardList.get(i);
            org.andengine.entity.sprite.Sprite cardSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                    cardTextures.get(cardItem).deepCopy(), getVertexBufferObjectManager());
            cardSprite.setScale(0.9F);
            cardSprite.setRotation(startX);
            cardSprite.setRotationCenter(cardSprite.getWidth() / 2.0F, cardSprite.getHeight());
            startX += (float) 13;
            wrapEntity.attachChild(cardSprite);
        }
        PointF position = seatPosition(player.getLocation());
        float finalX;
        float finalY;
        if (player.getLocation() == Location.Player_left) {
            wrapEntity.setRotation(90.0F);
            finalX = position.x + 185.0F;
            finalY = position.y + 30.0F;
        } else if (player.getLocation() == Location.Player_up) {
            wrapEntity.setRotation(180.0F);
            finalX = position.x + 65.0F;
            // 129.59999 matches 0.9 * 144, the card height at cardScale.
            finalY = position.y + 129.59999F + 60.0F;
        } else if (player.getLocation() == Location.Player_right) {
            wrapEntity.setRotation(270.0F);
            finalX = position.x - 95.0F;
            finalY = position.y + 70.0F;
        } else {
            finalX = screenWidth / 2 - 20;
            finalY = position.y - 70.0F;
        }
        wrapEntity.setPosition(finalX, finalY);
        betLayer.setZIndex(-100);
        betLayer.attachChild(wrapEntity);
        scene.sortChildren();
    }

    /**
     * Draws a player's table cards from the ids in the player record; a negative id draws the
     * absolute id's card greyed to 0.7. Loose cards take the next CardPlacement slot at the seat.
     * Each meld takes the next PlayerPoints stack point, with pairs a full stackSpacing apart and
     * larger melds a third: with 30, a pair lands at -30 and 0, and three cards at -30, -20 and
     * -10.
     */
    private void createPlayerCards(InvitePlayer player) {
        List<Integer> cards = player.getCards();
        List<List<Integer>> cardSetsReversed = player.getMelds();
        for (Integer card : cards) {
            boolean match = card.intValue() >= 0;
            Card knownCard = CardDealer.getCard(Math.abs(card.intValue()));
            org.andengine.entity.sprite.Sprite cardSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                    cardTextures.get(knownCard).deepCopy(), vboManager);
            cardSprite.setScale(cardScale);
            PointF playerPoint = CardPlacement.addCard(cardSprite, player.getLocation());
            cardSprite.setPosition(playerPoint.x, playerPoint.y);
            if (!match) {
                cardSprite.setColor(0.7F, 0.7F, 0.7F);
            }
            scene.attachChild(cardSprite);
            playedCards.add(cardSprite);
        }

        for (List<Integer> cardSet : cardSetsReversed) {
            PointF playerPoint = PlayerPoints.advance(player.getLocation());
            float space = cardSet.size() == 2 ? stackSpacing : stackSpacing / 3;
            int cardCount = cardSet.size();

            for (int i = 0; i < cardCount; i++) {
                int cardValue = cardSet.get(i).intValue();
                boolean match = cardValue >= 0;
                Card knownCard = CardDealer.getCard(Math.abs(cardValue));
                org.andengine.entity.sprite.Sprite cardSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                        cardTextures.get(knownCard).deepCopy(), vboManager);
                cardSprite.setScale(cardScale);
                cardSprite.setPosition(playerPoint.x, playerPoint.y + i * space - stackSpacing);
                if (!match) {
                    cardSprite.setColor(0.7F, 0.7F, 0.7F);
                }
                scene.attachChild(cardSprite);
                playedCards.add(cardSprite);
            }
        }
    }

    /**
     * Loads the bundled avatar.jpg into its own 128x128 atlas and places it at the given point and
     * size inside the parent at z-index 10, below the frame. The sprite is recorded on the player.
     */
    void createPlayerAvatar(InvitePlayer player, org.andengine.entity.sprite.Sprite parentSprite,
                                    float x, float y, int w, int h) {
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(
                getTextureManager(),
                128,
                128,
                org.andengine.opengl.texture.TextureOptions.BILINEAR);
        atlas.load();
        org.andengine.opengl.texture.region.ITextureRegion avatarRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
                "avatar.jpg", 0, 0);
        org.andengine.entity.sprite.Sprite avatar = new org.andengine.entity.sprite.Sprite(x, y, w, h, avatarRegion, getVertexBufferObjectManager());
        avatar.setZIndex(10);
        parentSprite.attachChild(avatar);
        parentSprite.sortChildren();
        player.setAvatar(avatar);
    }

    /**
     * A dropped seat within 50 units in both x and y of another player's seat swaps with the first
     * such seat, skipping itself and the down seat. Otherwise it slides back to its anchor.
     */
    void handleSeatDrop(AnchoredSprite droppedSeat) {
        if (droppedSeat == null) {
            return;
        }
        if (players == null) {
            return;
        }
        InvitePlayer player = null;
        boolean isMove = true;
        int droppedX = (int) droppedSeat.getX();
        int droppedY = (int) droppedSeat.getY();
        for (InvitePlayer testPlayer : players) {
            AnchoredSprite seat = testPlayer.getSeat();
            if (seat.equals(droppedSeat) || testPlayer.getLocation() == Location.Player_down) {
                continue;
            }
            int x = (int) seat.getX();
            int y = (int) seat.getY();

            if (Math.abs(x - droppedX) < 50 && Math.abs(y - droppedY) < 50) {
                player = testPlayer;
                isMove = false;
                break;
            }
        }

        if (!isMove) {
            AnchoredSprite targetSeat = player.getSeat();
            swapSeats(droppedSeat, targetSeat);
        } else {
            moveSeat(droppedSeat, droppedSeat.getAnchor());
        }
    }

    /**
     * Slides the seat from where it is to the target over 0.2 s.
     */
    private void moveSeat(AnchoredSprite seatSprite, PointF targetPosition) {
        float targetX = targetPosition.x;
        float targetY = targetPosition.y;
        seatSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.2F,
                seatSprite.getX(),
                targetX,
                seatSprite.getY(),
                targetY));
    }

    /**
     * Each seat slides to the other's anchor, and the player ids kept in seat.value are exchanged.
     * The server then gets the ids now held by every seat except that of players.get(0), which
     * sortPlayers made the local player.
     */
    private void swapSeats(AnchoredSprite seatA, AnchoredSprite seatB) {
        if (players == null) {
            return;
        }
        moveSeat(seatA, seatB.getAnchor());
        moveSeat(seatB, seatA.getAnchor());
        int tempId = seatA.value;
        seatA.value = seatB.value;
        seatB.value = tempId;
        List<Integer> seatIds = new ArrayList<>();
        for (int i = 1; i < players.size(); i++) {
            AnchoredSprite seat = players.get(i).getSeat();
            if (seat != null)
                seatIds.add(Integer.valueOf(seat.value));
        }
        gameClient.sendSeatOrder(seatIds);
    }

    void nudgeCard(CounterSprite card) {
        // Moves the card 30 units along the angle getRotation() + 270 degrees.
        // For getRotation() = 0 that is cos 270 = 0 and sin 270 = -1, so x is unchanged and y drops
        // by 30. For getRotation() = 90 the card moves +30 in x.
        double radians = Math.toRadians(card.getRotation() + 270.0F);
        double newX = card.getX() + (30 * Math.cos(radians));
        double newY = card.getY() + (30 * Math.sin(radians));
        card.setPosition((float) newX, (float) newY);
    }

    private void moveCardTo(CounterSprite cardSprite, PointF targetPoint) {
        animateCardTo(cardSprite, targetPoint, false);
    }

    /**
     * A false isMove grows the card to cardScale + 0.05, and a null target takes the next
     * down-seat slot. The card leaves handCards and the touch areas at once while its move runs,
     * and any exception is dropped.
     */
    private void animateCardTo(CounterSprite cardSprite, PointF targetPoint, boolean isMove) {
        try {
            float finalScale = cardScale;
            if (!isMove)
                finalScale = cardScale + 0.05F;
            if (targetPoint == null) {
                targetPoint = CardPlacement.addCard(cardSprite, Location.Player_down);
            }
            // The move has two 0.4 s legs, 0.8 s in total: first 300 units out along
            // getRotation() + 270 degrees, then to the target while the other value runs from
            // getRotation() to 0.
            double moveAngle = Math.toRadians(cardSprite.getRotation() + 270.0F);
            float midX = (float) (cardSprite.getX() + (300 * Math.cos(moveAngle)));
            float midY = (float) (cardSprite.getY() + (300 * Math.sin(moveAngle)));
            cardSprite.registerEntityModifier(new org.andengine.entity.modifier.SequenceEntityModifier(
                    new org.andengine.entity.modifier.ParallelEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.4F,
                            cardSprite.getX(),
                            midX,
                            cardSprite.getY(),
                            midY),
                            new org.andengine.entity.modifier.ScaleModifier(0.4F, 1.0F, finalScale)),
                    new org.andengine.entity.modifier.ParallelEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.4F,
                            midX,
                            targetPoint.x,
                            midY,
                            targetPoint.y),
                            new org.andengine.entity.modifier.RotationModifier(0.4F, cardSprite.getRotation(), 0.0F))));
            // Taking the sprite out of handCards here keeps later fans and taps from including a
            // card that is still flying.
            handCards.remove(cardSprite);
            scene.unregisterTouchArea(cardSprite);
        } catch (Exception e) {
        }
    }

    /**
     * The left button shows an and danh, the right boc and duoi; handleLeftAction and
     * handleRightAction read the chosen image back.
     */
    void setActionButton(TypeAction typeAction) {
        ImageView actionButton;
        int actionIcon;
        if (typeAction == TypeAction.an) {
            actionButton = actionLeftButton;
            actionIcon = com.mitabex.chanca.R.drawable.btn_anbai;
        } else if (typeAction == TypeAction.danh) {
            actionButton = actionLeftButton;
            actionIcon = com.mitabex.chanca.R.drawable.btn_danh;
        } else if (typeAction == TypeAction.boc) {
            actionButton = actionRightButton;
            actionIcon = com.mitabex.chanca.R.drawable.btn_bocbai;
        } else {
            if (typeAction != TypeAction.duoi) {
                return;
            }
            actionButton = actionRightButton;
            actionIcon = com.mitabex.chanca.R.drawable.btn_duoi;
        }
        setActionImage(actionButton, actionIcon);
    }













    /**
     * Queues BoardRemoveCardTask for the engine update thread instead of changing the scene from
     * the caller's thread; a failure to queue is printed.
     */
    void runRemoveCard(org.andengine.entity.IEntity card) {
        try {
            runOnUpdateThread(new BoardRemoveCardTask(this, card));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same strip playback as playEffectSprite, but at the fixed point (350, 220) instead of beside
     * a seat.
     */
    private void playOverlaySprite(String spriteFile, int frameCount, int width, int height) {
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas spriteTextureAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(
                getTextureManager(),
                width,
                height,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.region.TiledTextureRegion spriteRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spriteTextureAtlas,
                getAssets(), spriteFile, 0, 0, frameCount, 1);
        spriteTextureAtlas.load();
        org.andengine.entity.sprite.AnimatedSprite spriteActor = new org.andengine.entity.sprite.AnimatedSprite(350.0F, 220.0F,
                spriteRegion, getVertexBufferObjectManager());
        scene.attachChild(spriteActor);
        int frameDuration = 3000 / (spriteActor.getTileCount() * 100);
        spriteActor.setScale(1.5F);
        spriteActor.animate(100L,
                frameDuration,
                new SpriteAnimationListener(this, spriteActor, spriteTextureAtlas));
    }

    void showDialogMessage(String message, boolean isOR) {
        runOnUiThread(new ConfirmDialogRunnable(this, isOR, message));
    }

    /**
     * Static layout that prints any exception instead of passing it on.
     */
    void layoutSpritesSafely(List<org.andengine.entity.sprite.Sprite> sprites, float position) {
        try {
            layoutSprites(sprites, position, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays sprites in one row of 40 * cardScale columns, centred by whole columns. Width 800 at
     * scale 0.9 gives 36-unit columns, 22 of them, so 10 sprites start at column (22 - 10) / 2 =
     * 6, x = 20 + 216 = 236. Animated rows slide each card from that start to its column, each
     * later card 1/15 s slower than the 0.3 s of the first, and add a badge under the last. Static
     * rows are recorded in stagedSprites.
     */
    private void layoutSprites(List<org.andengine.entity.sprite.Sprite> sprites, float position,
                               boolean animated) {
        if (animated)
            hideStagedSprites();
        int sheetOffsetX = ((int) (screenWidth / (cardScale * 40.0F)) - sprites.size()) / 2;
        float x = 20.0F + cardScale * 40.0F * sheetOffsetX;
        float rowOffsetY = cardScale * 144.0F;

        // rowOffsetY starts at one scaled card height, 0.9 * 144 = 129.6. Position 2 gives 194.4,
        // anything above 2 gives 259.2, and 0 gives 0.
        if (position == 2.0F) {
            rowOffsetY += 0.5F * rowOffsetY;
        } else if (position > 2.0F) {
            rowOffsetY *= 2.0F;
        } else if (position == 0.0F) {
            rowOffsetY = 0.0F;
        }

        // Worked values of rowY: position 0 gives 65, position 1 gives 197.6, position 2 gives
        // 265.4, position 3 gives 333.2.
        float rowY = 3.0F * position + (seatOffsetY + rowOffsetY);
        int size = sprites.size();
        for (int i = 0; i < size; i++) {
            org.andengine.entity.sprite.Sprite sprite = sprites.get(i);
            float sheetCol = cardScale * 40.0F;

            // Calculate offset for each card
            float newX = sheetCol * ((float) i) + x;
            overlayLayer.attachChild(sprite);
            if (animated) {
                sprite.setPosition(x, rowY);
                float duration = ((float) i) * 1.0F / 15.0F + 0.3F;
                sprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(duration, x, newX, rowY, rowY));
                if (i == size - 1) {
                    float chipY = rowY + cardScale * 144.0F;
                    org.andengine.entity.sprite.Sprite chipSprite = new org.andengine.entity.sprite.Sprite(x, chipY,
                            smallBadgeRegion.deepCopy(), getVertexBufferObjectManager());
                    chipSprites.add(chipSprite);
                    overlayLayer.attachChild(chipSprite);
                    chipSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(duration, x, newX, chipY, chipY));
                }
            } else {
                stagedSprites.add(sprite);
                sprite.setPosition(newX, rowY);
            }
        }
    }

    /**
     * Makes the played card lastCardSprite and sends it to the target, or to the next down slot
     * when the target is null. It then lowers pickMode and rebuilds the hand from the revealed
     * list.
     */
    private void dealToPlayer(List<Card> revealedCards,
                              CounterSprite targetSprite, PointF targetPoint) {
        if (targetSprite == null) {
            return;
        }
        lastCardSprite = targetSprite;
        moveCardTo(targetSprite, targetPoint);
        pickMode = false;
        handStartX = handCards.get(0).getRotation();
        dealCardsToHand(revealedCards, false);
    }

    /**
     * Sets the status of the first player whose name matches, ignoring case; no match does
     * nothing.
     */
    private void setPlayerValueByName(List<InvitePlayer> playerList,
                                      String playerName, int value) {
        if (playerList == null) {
            return;
        }
        for (int i = 0; i < playerList.size(); i++) {
            InvitePlayer playerItem = playerList.get(i);
            if (playerItem.getName().equalsIgnoreCase(playerName)) {
                playerItem.setStatus(value);
                break;
            }
        }
    }

    /**
     * When the new list has as many cards as the hand, the existing sprites are reused by card id
     * in the list's order. Otherwise the hand is rebuilt on the executor.
     */
    void dealCardsToHand(List<Card> cardList, boolean hasForward) {
        if (handCards.size() == cardList.size()) {
            // The hand fans symmetrically around 0. Five cards with cardSpacing 12.5 start at -25
            // and get -25, -12.5, 0, 12.5 and 25. Their z-index values run upward from 50.
            handStartX = (handCards.size() - 1) * cardSpacing / 2.0F * -1.0F;
            int zIndex = 50;
            for (CounterSprite card : handCards) {
                scene.unregisterTouchArea(card);
            }
            List<CounterSprite> dealCards = new ArrayList<>();
            for (Card card : cardList) {
                CounterSprite cardSprite = takeHandCard(card.idCard);
                // Flags are cleared so no reused card starts out raised.
                cardSprite.setFlagged(false);
                PointF point = dealPoint;
                cardSprite.setPosition(point.x, point.y);
                cardSprite.setSecondaryValue(card.idGroup);
                cardSprite.setRotation(handStartX);
                cardSprite.setZIndex(zIndex);
                // Pushes each card 30 units out along its own angle, so the fan spreads out from
                // the shared deal point.
                nudgeCard(cardSprite);
                dealCards.add(cardSprite);
                // Touch is registered again for each reused card after all of them were
                // unregistered above.
                scene.registerTouchArea(cardSprite);
                handStartX += cardSpacing;
                zIndex++;
            }
            // Sprites still in the old list after every take are dropped before the new order
            // replaces it.
            handCards.clear();
            handCards = dealCards;
            refreshScene();
        } else {
            dealCardsAsync(cardList, hasForward);
        }
    }

    /**
     * Moves the sprite amount units toward the direction it faces over 0.05 s, first saving where
     * it was so moveFlaggedCard and onClick can put it back.
     */
    private void moveForward(org.andengine.entity.sprite.Sprite sprite, float amount) {
        if (sprite == null) {
            return;
        }
        double angle = Math.toRadians(sprite.getRotation() + 270.0F);
        double targetX = sprite.getX() + (amount * Math.cos(angle));
        double targetY = sprite.getY() + (amount * Math.sin(angle));
        dragStartX = sprite.getX();
        dragStartZ = sprite.getY();
        sprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(
                0.05F,
                sprite.getX(),
                (float) targetX,
                sprite.getY(),
                (float) targetY));
    }

    /**
     * Queues avatar loading for a seat on the executor. A shut-down pool rejects it, and the
     * exception is printed.
     */
    private void loadSpriteAsync(org.andengine.entity.sprite.Sprite bankSprite,
                                 InvitePlayer player, PointF targetPoint, int width, int height) {
        BoardSpriteLoaderRunnable loader = new BoardSpriteLoaderRunnable(
                this,
                player,
                targetPoint,
                width,
                height,
                bankSprite);
        try {
            executor.execute(loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Small screens never play emotions. A chat text equal to an emotion code, ignoring case,
     * plays that strip at the sender's seat and returns true; any other text returns false.
     */
    boolean tryEmotionCommand(String emotionText, int playerId) {
        if (smallScreen)
            return false;
        ChatIcon[] emotions = EmotionChatView.smileys;
        for (int i = 0; i < emotions.length; i++) {
            ChatIcon emotion = emotions[i];
            if (emotionText.equalsIgnoreCase(emotion.getCode())) {
                playEffectSprite(playerId,
                        emotion.getFile(),
                        emotion.getFrameCount(),
                        emotion.getWidth(),
                        emotion.getHeight());
                return true;
            }
        }
        return false;
    }

    /**
     * The two-tile view button sits 125 units from the right of the design width and 400 down.
     */
    final void createViewButton() {
        viewButton = new BoardSpriteButton(
                this, 0.0F, 0.0F, viewRegion.deepCopy(), getVertexBufferObjectManager());
        viewButton.setPosition(designWidth - 125.0F, 400.0F);
        scene.registerTouchArea(viewButton);
        scene.attachChild(viewButton);
    }

    final void resetBoardTask() {
        runOnUiThread(new BoardResetRunnable(this));
    }

    /**
     * Checks each row's first seven sprites and stops at the first hit. Taps are ignored until
     * onPileSelected sets pileEnabled.
     */
    private void checkRowTouch(float px, float py) {
        if (!pileEnabled)
            return;
        if (cardRows == null) {
            return;
        }

        for (int i = 0; i < cardRows.size(); i++) {
            List<org.andengine.entity.sprite.Sprite> cardRow = cardRows.get(i);
            for (int j = 0; j < 7; j++) {
                if (cardRow.get(j).contains(px, py)) {
                    selectBundle(i);
                    return;
                }
            }
        }
    }

    /**
     * A score of 0 shows only the name line; the unknown-player check comes first.
     */
    final void showPenalty(int playerId, int score, String message) {
        InvitePlayer player = findPlayer(playerId);
        if (player == null)
            return;
        if (score != 0) {
            cuocXuongUText.setText(player.getName() + " b\u1ecb \u0111\u00ea\u0300n l\u00e0ng " + score
                    + " \u0111i\u1ec3m");
            scoreText.setText("tr\u1eeb " + score + " \u0111i\u1ec3m");
        } else {
            cuocXuongUText.setText(player.getName() + " b\u1ecb \u0111\u00ea\u0300n l\u00e0ng!");
        }
        postTableUpdate();
        msgUText.setText(message);
        msgUText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a chat bubble by a seat and removes it 3 s later through BoardHideBubbleRunnable; the
     * Text holds at most 33 characters. Offsets use the 128x128 boxAtlas size, not the 90x125
     * region: a top seat's bubble starts 133 to its right, and a right seat's sits 84 above it.
     */
    void showPlayerBubble(int playerId, String text) {
        InvitePlayer player = findPlayer(playerId);
        if (player == null)
            return;
        AnchoredSprite playerSprite = player.getSeat();
        if (playerSprite == null) {
            return;
        }
        ActionSprite bubbleSprite = new ActionSprite(0.0F, 0.0F, chatBubbleRegion, getVertexBufferObjectManager());

        org.andengine.entity.text.Text textSprite = new org.andengine.entity.text.Text(
                0.0F,
                0.0F,
                fontMedium,
                "",
                33,
                getVertexBufferObjectManager());

        bubbleSprite.setTruncatedText(text, textSprite);
        float bubbleX;
        float bubbleY;
        if (player.getLocation() != Location.Player_left) {
            if (player.getLocation() == Location.Player_up) {
                bubbleX = playerSprite.getX() + boxAtlas.getWidth() + 5.0F;
                bubbleY = playerSprite.getY() + 25.0F;
            } else if (player.getLocation() == Location.Player_right) {
                bubbleX = playerSprite.getX() - bubbleSprite.getWidth() - 10.0F;
                bubbleY = playerSprite.getY() - boxAtlas.getHeight() / 2 - 20.0F;
            } else {
                bubbleX = playerSprite.getX();
                bubbleY = playerSprite.getY() - bubbleSprite.getHeight() - 10.0F;
            }
        } else {
            bubbleX = playerSprite.getX();
            bubbleY = playerSprite.getY() - bubbleSprite.getHeight() - 10.0F;
        }
        bubbleSprite.setPosition(bubbleX, bubbleY);
        textSprite.setPosition(bubbleSprite.getX() + 10.0F, bubbleSprite.getY() + 2.0F);
        scene.attachChild(bubbleSprite);
        scene.attachChild(textSprite);

        BoardHideBubbleRunnable hideTask = new BoardHideBubbleRunnable(this, textSprite, bubbleSprite);
        handler.postDelayed(hideTask, 3000L);
    }

    /**
     * Skips the local player. The kick button sits at (70, 20) inside the 90-wide seat at z-index
     * 1000, and seat.background keeps it so removeSeatSprites can take it away.
     */
    private void addKickButton(InvitePlayer player) {
        if (player.getId() == myId)
            return;
        AnchoredSprite seat = player.getSeat();
        TouchableSprite kick = new TouchableSprite(this, 0.0F, 0.0F, kickRegion.deepCopy(), getVertexBufferObjectManager(), player);
        kick.setPosition(avatarBoxRegion.getWidth() - 20.0F, 20.0F);
        kick.setZIndex(1000);
        seat.attachChild(kick);
        seat.background = kick;
        scene.registerTouchArea(kick);
    }






    void appendChatMessage(CharSequence chatMessage) {
        chatView.appendText(chatMessage);
    }

    /**
     * Null text shows nothing; ToastRunnable receives the dialog flag with the text.
     */
    void showToast(String notice, boolean showDialog) {
        if (notice != null && notice != "") {
            runOnUiThread(new ToastRunnable(this, showDialog, notice));
        }
    }

    /**
     * removeCardSprites empties handCards before the rebuild is queued, so the list stays empty
     * until the queued BoardDealToHandRunnable runs.
     */
    private void dealCardsAsync(List<Card> cardList, boolean animated) {
        removeCardSprites(handCards);
        BoardDealToHandRunnable dealRunnable = new BoardDealToHandRunnable(this, cardList, animated);
        try {
            executor.execute(dealRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bet view once, hidden, on top of rootLayout, with its OK and cancel handlers.
     */
    final void initBetSettingsView() {
        betSettingsView = new SetCuocView(this);
        betSettingsView.bringToFront();
        betSettingsView.setVisibility(View.GONE);
        rootLayout.addView(betSettingsView, newFullSizeParams());
        betSettingsView.getBtnOk().setOnTouchListener(new BoardOkTouchListener(this));
        betSettingsView.getButtonCancel().setOnTouchListener(new BoardCancelTouchListener(this));
    }

    /**
     * Only the host may open the bet view, and only between games and outside a timed round; each
     * refusal shows a warning.
     */
    final void openBetSettings() {
        if (!isHost()) {
            showWarning("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
            return;
        }
        if (gameInProgress) {
            showWarning("B\u00e0n \u0111ang ch\u01a1i b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
            return;
        }
        if (timedRound) {
            showWarning("B\u00e0n \u0111ang ch\u01a1i h\u1eb9n gi\u1edd, b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
            return;
        }
        runOnUiThread(new ShowBetRunnable(this));
    }

    /**
     * Same row test as checkRowTouch, but gated by chooseEnabled and sent through chooseBundle.
     */
    private void checkSmallRowTouch(float px, float py) {
        if (!chooseEnabled)
            return;
        if (cardRows == null) {
            return;
        }

        for (int i = 0; i < cardRows.size(); i++) {
            List<org.andengine.entity.sprite.Sprite> cardRow = cardRows.get(i);
            int j = 0;

            while (j < 7) {
                org.andengine.entity.sprite.Sprite cardSet = cardRow.get(j);
                if (cardSet.contains(px, py)) {
                    chooseBundle(i);
                    return;
                }

                j++;
            }
        }
    }

    /**
     * Marks the seat with the warning image at (12, 22), z-index 300, and shows a dialog toast. A
     * report about the local player sets selfLeft even when the seat sprite is missing.
     */
    void showPlayerAction(int playerId, String status) {
        InvitePlayer seatPlayer = findPlayer(playerId);
        if (seatPlayer == null) {
            return;
        }

        if (playerId == myId) {
            selfLeft = true;
        }

        AnchoredSprite seatSprite = seatPlayer.getSeat();
        if (seatSprite == null) {
            return;
        }
        showToast(seatPlayer.getName() + " b\u1ecb " + status, true);

        // Create warning icon
        org.andengine.entity.sprite.Sprite warningSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                warningRegion.deepCopy(), getVertexBufferObjectManager());
        warningSprite.setPosition(12.0F, 22.0F);
        warningSprite.setZIndex(300);
        seatSprite.attachChild(warningSprite);
    }

    /**
     * The down seat is never draggable; other seats get a SpriteTouchListener and a touch area.
     */
    private void addSeatTouch(InvitePlayer player) {
        if (player.getLocation() == Location.Player_down)
            return;
        AnchoredSprite seat = player.getSeat();
        seat.setTouchListener(new SpriteTouchListener(this, seat));
        scene.registerTouchArea(seat);
    }



    void showWarning(String warningText) {
        showToast(warningText, false);
    }

    /**
     * Same setup as initBetSettingsView, for the ga view.
     */
    final void initGaSettingsView() {
        gaSettingsView = new SetGaView(this);
        gaSettingsView.bringToFront();
        gaSettingsView.setVisibility(View.GONE);
        rootLayout.addView(gaSettingsView, newFullSizeParams());
        gaSettingsView.getBtnOk().setOnTouchListener(new BoardGaOkTouchListener(this));
        gaSettingsView.getButtonCancel().setOnTouchListener(new BoardGaCancelTouchListener(this));
    }

    /**
     * Only the host may open the ga view, and only between games.
     */
    final void openGaSettings() {
        if (!isHost()) {
            showWarning("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
            return;
        }
        if (gameInProgress) {
            showWarning("B\u00e0n \u0111ang ch\u01a1i b\u1ea1n kh\u00f4ng th\u1ec3 c\u00e0i \u0111\u1eb7t \u0111\u01b0\u1ee3c");
            return;
        }
        runOnUiThread(new ShowBoardGaRunnable(this));
    }

    /**
     * Builds a seat box with name, money and icons. The low three bits of getBadges() pick a rank
     * image (1 to 5), and unless bit 3 is set, the first of bits 4, 5 and 6 that is set picks a
     * looping effect strip. For example 19 (binary 10011) gives rank 3, vang.png, and the smoke
     * strip. The avatar (z-index 10) sits under the frame (50), the texts and icons (100) and the
     * effect (200).
     */
    private void createPlayerSprites(InvitePlayer player) {
        int rank = player.getBadges() % 8;
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas rankAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas homeAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        rankAtlas.load();
        homeAtlas.load();
        org.andengine.entity.sprite.AnimatedSprite badgeSprite = null;
        String rankFile = null;

        switch (rank) {
            case 5:
                rankFile = "dong.png";
                break;
            case 4:
                rankFile = "bac.png";
                break;
            case 3:
                rankFile = "vang.png";
                break;
            case 2:
                rankFile = "kimcuong.png";
                break;
            case 1:
                rankFile = "platinum.png";
                break;
            default:
                break;
        }
        org.andengine.opengl.texture.region.ITextureRegion rankRegion = rankFile != null
                ? org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(rankAtlas, this, rankFile, 0, 0)
                : null;
        int badges = player.getBadges();
        if ((badges >> 3) % 2 != 1) {
            if ((badges >> 4) % 2 == 1) {
                loadEffectTextures();
                badgeSprite = new org.andengine.entity.sprite.AnimatedSprite(0.0F, 0.0F, smokeRegion, getVertexBufferObjectManager());
            } else if ((badges >> 5) % 2 == 1) {
                loadEffectTextures();
                badgeSprite = new org.andengine.entity.sprite.AnimatedSprite(0.0F, 0.0F, hitRegion, getVertexBufferObjectManager());
            } else if ((badges >> 6) % 2 == 1) {
                loadEffectTextures();
                badgeSprite = new org.andengine.entity.sprite.AnimatedSprite(0.0F, 0.0F, historyRegion, getVertexBufferObjectManager());
            }
        }

        AnchoredSprite playerTextSprite = new AnchoredSprite(0.0F, 0.0F,
                avatarBoxRegion.deepCopy(), getVertexBufferObjectManager());

        // Displayed names are cut to 9 characters. The full name still goes into text, which
        // checkPlayerTouch sends with requestPlayerInfo.
        String playerName = player.getName().length() > 9 ? player.getName().substring(0, 9) : player.getName();
        int money = (int) player.getMoney();
        org.andengine.entity.text.Text nameText = new org.andengine.entity.text.Text(
                0.0F,
                0.0F,
                fontTiny,
                playerName,
                getVertexBufferObjectManager());
        org.andengine.entity.text.Text betText = new org.andengine.entity.text.Text(
                0.0F,
                0.0F,
                fontTiny,
                numberFormat.format(money),
                getVertexBufferObjectManager());
        PointF point = seatPosition(player.getLocation());
        playerTextSprite.text = player.getName();
        playerTextSprite.setPosition(point.x, point.y);
        playerTextSprite.setAnchor(point);

        nameText.setPosition(avatarBoxRegion.getWidth() / 2.0F - nameText.getWidth() / 2.0F, 6.0F);
        betText.setPosition(avatarBoxRegion.getWidth() / 2.0F - betText.getWidth() / 2.0F, avatarBoxRegion.getHeight() - betText.getHeight() - 15.0F);
        // Servers 5 and 6, or a timed round, add a third line and raise the money text 5 units. On
        // 5 and 6 that line is two AppUtils values of the points joined by a slash.
        int serverId = this.serverId;
        if (serverId == 5 || serverId == 6 || timedRound) {
            betText.setPosition(betText.getX(), betText.getY() - 5.0F);
            String hourMinuteText = numberFormat.format(player.getPoints());
            int currentServerId = this.serverId;
            if (currentServerId == 5 || currentServerId == 6) {
                hourMinuteText = AppUtils.millisToSignedSeconds(player.getPoints()) + "/" + AppUtils.getMillisRemainder(player.getPoints());
            }
            org.andengine.entity.text.Text hourMinuteLabel = new org.andengine.entity.text.Text(0.0F, 0.0F, fontSmall,
                    hourMinuteText, getVertexBufferObjectManager());
            hourMinuteLabel.setPosition(avatarBoxRegion.getWidth() / 2.0F - hourMinuteLabel.getWidth() / 2.0F,
                    betText.getY() + betText.getHeight() - 2.0F);
            hourMinuteLabel.setZIndex(100);
            playerTextSprite.attachChild(hourMinuteLabel);
        }

        // The avatar loads on the executor and lands at (17, 28) inside the box at 52x52.
        PointF avatarPoint = new PointF(17.0F, 28.0F);
        loadSpriteAsync(playerTextSprite, player, avatarPoint, 52, 52);

        playerTextSprite.attachChild(nameText);
        playerTextSprite.attachChild(betText);
        org.andengine.entity.sprite.Sprite frameSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                avatarFrameRegion, getVertexBufferObjectManager());
        playerTextSprite.attachChild(frameSprite);
        frameSprite.setZIndex(50);

        nameText.setZIndex(100);
        betText.setZIndex(100);

        playerTextSprite.sortChildren();

        if (badgeSprite != null) {
            badgeSprite.setZIndex(200);
            badgeSprite.setPosition(-15.0F, 45.0F);
            playerTextSprite.attachChild(badgeSprite);
            playerTextSprite.sortChildren();
            badgeSprite.animate(100L, true);
        }
        if (rankRegion != null) {
            org.andengine.entity.sprite.Sprite rankSprite = new org.andengine.entity.sprite.Sprite(0.0F,
                    40.0F, rankRegion, getVertexBufferObjectManager());
            rankSprite.setZIndex(100);
            playerTextSprite.attachChild(rankSprite);
            playerTextSprite.sortChildren();
        }
        if (player.getOrder() == 0) {
            org.andengine.opengl.texture.region.ITextureRegion homeRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(homeAtlas, this,
                    "icon_home.png", 0, 0);
            org.andengine.entity.sprite.Sprite homeSprite = new org.andengine.entity.sprite.Sprite(70.0F, 40.0F,
                    homeRegion, getVertexBufferObjectManager());
            homeSprite.setZIndex(100);
            playerTextSprite.attachChild(homeSprite);
            playerTextSprite.sortChildren();
        }
        // label and value are read later: onTimedRound moves label, and swapSeats exchanges value.
        playerTextSprite.label = betText;
        playerSprites.add(playerTextSprite);
        player.setSeat(playerTextSprite);
        playerTextSprite.value = player.getId();
        scene.attachChild(playerTextSprite);
    }


    /**
     * OK gets the btn_dongy image and NoticeHideClickListener.
     */
    void showDeductNotice(String message) {
        noticeView.getBtnOk()
                .setBackgroundResource(com.mitabex.chanca.R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new NoticeHideClickListener(this));
    }

    /**
     * Builds the invite view once, hidden, over rootLayout; only its cancel handler is set here.
     */
    final void initInviteView() {
        inviteView = new ListInviteView(this);
        inviteView.bringToFront();
        inviteView.setVisibility(View.GONE);
        rootLayout.addView(inviteView, newFullSizeParams());
        inviteView.getButtonCancel()
                .setOnTouchListener(new CancelButtonTouchListener(this));
    }

    final void openPasswordSettings() {
        if (!isHost()) {
            showWarning("Ch\u1ee7 b\u00e0n m\u1edbi c\u00f3 quy\u1ec1n \u0111\u1eb7t m\u1eb7t kh\u1ea9u");
            return;
        }
        // The view is created once. Later calls only refresh the text from passwordText, which
        // onPassword stores.
        if (setPasswordView == null) {
            setPasswordView = new SetPasswordView(this);
            rootLayout.addView(setPasswordView, newFullSizeParams());
            setPasswordView.getBtnOk()
                    .setOnClickListener(new PasswordSubmitListener(this));
            setPasswordView.getBtnDelete()
                    .setOnClickListener(new ClearPasswordListener(this));
        }
        setPasswordView.getTxtPass().setText(passwordText);
        setPasswordView.bringToFront();
        setPasswordView.show();
    }


    /**
     * Joins the names of the ids found at the table after a fixed prefix, then drops the trailing
     * comma and space. Unknown ids are skipped, and a null or empty list gives an empty string.
     */
    private String namesOf(List<Integer> players) {
        String namesString = "";
        if (players == null)
            return "";
        if (players.size() > 0) {
            namesString = "\u00d9 \u0111\u00e8: ";
            for (Integer playerId : players) {
                InvitePlayer player = findPlayer(playerId.intValue());
                if (player != null) {
                    namesString += player.getName() + ", ";
                }
            }
        }
        if (namesString.length() > 4) {
            namesString = namesString.substring(0, namesString.length() - 2);
        }
        return namesString;
    }

    /**
     * Moves the watch 3 units left of and 10 below the seat's corner, shows it with the timer text
     * and restarts the countdown. An unknown player or a missing seat leaves the watch as it was.
     */
    final void highlightPlayer(int playerId, int timeLeft) {
        InvitePlayer player = findPlayer(playerId);
        if (player == null) {
            return;
        }
        AnchoredSprite seatSprite = player.getSeat();
        if (seatSprite == null) {
            return;
        }
        turnIndicator.setPosition(seatSprite.getX() - 3.0F, seatSprite.getY() + 10.0F);
        timerText.setVisible(true);
        turnIndicator.setVisible(true);
        startTimer(timeLeft);
    }


    void showStartNotice(String message) {
        noticeView.showMessage(message);
        noticeView.getBtnOk()
                .setOnClickListener(new BoardStartClickListener(this));
    }

    final void showButtons() {
        runOnUiThread(new BoardShowButtonsTask(this));
    }

    /**
     * Spectators may not open the table settings.
     */
    final void openTableView() {
        if (spectating) {
            showWarning("B\u1ea1n ch\u1ec9 thay \u0111\u1ed5i \u0111\u01b0\u1ee3c khi l\u00e0 ch\u1ee7 ph\u00f2ng");
            return;
        }
        runOnUiThread(new ShowBoxSettingRunnable(this));
    }


    /**
     * Hides the close button and sets exiting so the back key no longer opens the exit dialog. OK
     * gets the btn_napquan image and BoardActionClickListener.
     */
    void showRechargeNotice(String message) {
        noticeView.hideCloseButton();
        exiting = true;
        noticeView.getBtnOk()
                .setBackgroundResource(com.mitabex.chanca.R.drawable.btn_napquan);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new BoardActionClickListener(this));
    }

    /**
     * Plays the two-frame e_ude.png strip at each listed seat.
     */
    private void showEffects(List<Integer> effectPlayers) {
        for (Integer player : effectPlayers) {
            playEffectSprite(player.intValue(), "e_ude.png", 2, 292, 128);
        }
    }

    /**
     * The first call builds betLayer and draws every set. Later calls swap between the overlay
     * with its view button and betLayer. It does nothing while cardSets or the overlay is null.
     */
    final void toggleCardSets() {
        if (cardSets == null)
            return;
        if (overlayLayer == null) {
            return;
        }
        showBoardVisibility();
        if (betLayer != null && betLayer.isVisible() && hasBetLayer) {
            overlayLayer.setVisible(true);
            viewButton.setVisible(true);
            betLayer.setVisible(false);
        } else if (betLayer != null && !betLayer.isVisible()
                && hasBetLayer) {
            overlayLayer.setVisible(false);
            viewButton.setVisible(false);
            betLayer.setVisible(true);
        } else {
            hasBetLayer = true;
            overlayLayer.setVisible(false);

            betLayer = new org.andengine.entity.scene.Scene();
            betLayer.setBackgroundEnabled(false);
            betLayer.setRotationCenter(screenWidth / 2, screenHeight / 2);
            scene.attachChild(betLayer);
            for (CardSet item : cardSets) {
                showCardSet(item);
            }
        }
    }

    /**
     * Shows the watch at the top right of the design and starts a 45-second countdown.
     */
    final void showTimerAtCorner() {
        turnIndicator.setPosition(designWidth - 60.0F, 50.0F);
        turnIndicator.setVisible(true);
        timerText.setVisible(true);
        startTimer(45);
    }

    /**
     * Returns -1 when the list is null or does not contain the local id.
     */
    private int indexOfCurrentPlayer(List<InvitePlayer> playerList) {
        int matchIndex = -1;
        if (playerList == null) {
            return -1;
        }
        for (int i = 0; i < playerList.size(); i++) {
            int playerId = playerList.get(i).getId();
            if (myId == playerId) {
                matchIndex = i;
                break;
            }
        }

        return matchIndex;
    }

    /**
     * Clears the text and replaces any countdown already posted, so only one countdown runs.
     */
    private void startTimer(int seconds) {
        try {
            updateTurnIndicator();
            noticeTimeout = seconds;
            timerText.setText("");
            handler.removeCallbacks(noticeRunnable);
            handler.postDelayed(noticeRunnable, 0L);
        } catch (Exception e) {
        }
    }

    void showLeaveNotice(String message) {
        noticeView.showMessage(message);
        noticeView.hideCloseButton();
        noticeView.getBtnOk()
                .setOnClickListener(new BoardLeaveClickListener(this));
    }

    /**
     * Called from onMessage. Centres the badge 80 units above the table centre with countdownText
     * over it, and makes the badge tappable.
     */
    final void createCounterBadge() {
        counterBadge = new LevelSprite(0.0F, 0.0F,
                badgeRegion.deepCopy(), getVertexBufferObjectManager());
        counterBadge.j(dealIndex);
        counterBadge.setPosition(screenWidth / 2 - badgeRegion.getWidth() / 2.0F,
                screenHeight / 2 - badgeRegion.getHeight() / 2.0F - 80.0F);
        counterBadge.setTouchListener(new BoardSpriteListener(this));
        countdownText = new org.andengine.entity.text.Text(0.0F, 0.0F,
                fontMedium, "23", 2, getVertexBufferObjectManager());
        countdownText.setPosition(counterBadge.getX() + 35.0F,
                counterBadge.getY() + 26.0F);
        scene.registerTouchArea(counterBadge);
        scene.attachChild(counterBadge);
        scene.attachChild(countdownText);
        countdownText.setZIndex(42);
        counterBadge.setZIndex(40);
        refreshScene();
    }

    /**
     * Leaves the table for BankActivity after telling the server to return to the lobby; the
     * intent carries a launch flag, and the slide runs right to left.
     */
    final void openBank() {
        gameClient.joinLobby();
        finish();
        Intent intent = new Intent(this, BankActivity.class);
        intent.setFlags(268435456);
        startActivity(intent);
        overridePendingTransition(com.mitabex.chanca.R.anim.animation_right_in,
                com.mitabex.chanca.R.anim.animation_left_out);
    }

    /**
     * Removes the last hand sprite with the id from the hand and from the touch areas; returns
     * null when the hand lacks it.
     */
    private CounterSprite takeHandCard(int targetId) {
        int i = indexOfHandCard(targetId);
        if (i < 0)
            return null;
        CounterSprite targetCard = handCards.get(i);
        handCards.remove(i);
        scene.unregisterTouchArea(targetCard);

        return targetCard;
    }

    void showConfirmNotice(String message) {
        noticeView.showCancelButton();
        noticeView.getBtnOk()
                .setBackgroundResource(com.mitabex.chanca.R.drawable.btn_dongy);
        noticeView.showMessage(message);
        noticeView.getBtnOk().setOnClickListener(new BoardShopClickListener(this));
    }

    /**
     * Holds the engine lock while it queues each removal and drops each touch area, then empties
     * the caller's list, so no frame runs between these steps.
     */
    void removeCardSprites(List<CounterSprite> cardSprites) {
        if (cardSprites == null) {
            return;
        }
        ReentrantLock engineLock = mEngine.getEngineLock();
        engineLock.lock();
        for (CounterSprite card : cardSprites) {
            runRemoveCard(card);
            scene.unregisterTouchArea(card);
        }

        cardSprites.clear();
        engineLock.unlock();
    }

    /**
     * Centres the local seat horizontally, raises it 30 units and puts it above every other child.
     */
    final void centerMySeat() {
        InvitePlayer player = findPlayer(myId);
        if (player == null) {
            return;
        }

        float centerX = (screenWidth - avatarBoxRegion.getWidth()) / 2.0F;
        player.getSeat().setPosition(centerX,
                player.getSeat().getY() - 30.0F);
        player.getSeat().setZIndex(100000); // High z-order for center positioning
    }

    /**
     * shutdown lets queued tasks finish but rejects new ones. Later execute calls throw, and their
     * callers catch the exception.
     */
    private void hideHandler() {
        try {
            if (executor != null)
                executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches from the end, so with repeated ids the last copy is found.
     */
    private int indexOfHandCard(int targetId) {
        for (int i = handCards.size() - 1; i >= 0; i--) {
            if (handCards.get(i).getPrimaryValue() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same lock pattern as removeCardSprites; a null list or engine does nothing.
     */
    void removeAllSprites(List<org.andengine.entity.sprite.Sprite> spriteList) {
        if (spriteList == null) {
            return;
        }
        Engine engine = mEngine;
        if (engine == null) {
            return;
        }

        ReentrantLock engineLock = engine.getEngineLock();
        engineLock.lock();

        for (org.andengine.entity.sprite.Sprite sprite : spriteList) {
            scene.unregisterTouchArea(sprite);
            runRemoveCard(sprite);
        }

        spriteList.clear();

        engineLock.unlock();
    }

    /**
     * Builds the two-line text for the table info and screenshots. Line one names the server with
     * its index, room and table: on server 3 or 4, index 1 adds VIP, index 0 adds a fixed suffix
     * on every server, and servers 5 and 6 skip the index and the comma before B. Line two is NC
     * or CB, then the mode, then the pot: a pot of 1500000 ends the text with $1.500.000.
     */
    private String buildTableInfoText() {
        String foreGet = "$" + NumberFormat.getNumberInstance(Locale.GERMAN).format(potAmount);
        String cutType = noCutMode ? "NC" : "CB";
        String playMode;

        if (!fourSeventeenMode) {
            if (fourElevenMode) {
                playMode = cutType + ", \u00d9 4-11";
            } else {
                playMode = cutType + ", \u00d9 t\u1ef1 do";
            }
        } else {
            playMode = cutType + ", \u00d9 4-17";
        }
        String infoLine2 = playMode;

        String serverName = "";
        if (serverId == 1) {
            serverName = "N\u00ea\u0300n \u0111\u1ea5t";
        } else if (serverId == 2) {
            serverName = "Chi\u1ebfu c\u00f3i";
        } else if (serverId == 3) {
            serverName = "Ph\u1ea3n g\u1ed7";
        } else if (serverId == 4) {
            serverName = "S\u1eadp g\u1ee5";
        } else if (serverId == 5) {
            serverName = "Ca\u0301 nh\u00e2n";
        } else if (serverId == 6) {
            serverName = "T\u1ef1 \u0111\u1ed9ng";
        }

        String detailPart;
        if (serverId == 5 || serverId == 6) {
            detailPart = serverName + ", P" + roomId + "B" + idTable;
        } else {
            String typeName;
            if (serverIndex > 0) {
                if (serverId == 3 || serverId == 4) {
                    if (serverIndex == 1) {
                        typeName = serverName + " VIP";
                    } else {
                        typeName = serverName + " " + serverIndex;
                    }
                } else {
                    typeName = serverName + " " + serverIndex;
                }
            } else {
                typeName = serverName + " b\u00ed tam";
            }
            detailPart = typeName + ", P" + roomId + ", B" + idTable;
        }

        String infoLine1 = detailPart;
        return infoLine1 + "\n" + infoLine2 + ", " + foreGet;
    }

    /**
     * Queues BoardUpdateRunnable on the update thread; nothing happens before the scene and engine
     * exist.
     */
    final void refreshScene() {
        if (scene != null) {
            Engine engine = mEngine;
            if (engine != null) {
                engine.runOnUpdateThread(new BoardUpdateRunnable(this));
            }
        }
    }

    /**
     * Linear search by id; returns null for a null list or an id that is not found.
     */
    InvitePlayer findPlayer(int playerId) {
        if (players == null)
            return null;
        for (InvitePlayer playerItem : players) {
            if (playerItem.getId() == playerId) {
                return playerItem;
            }
        }
        return null;
    }

    /**
     * Sorts, then rotates the list so the local player comes first: sorted A, B, C, D with the
     * local player C becomes C, D, A, B. A single player stays as is. If the local player is
     * missing, the sorted order is kept and spectating turns on.
     */
    private List<InvitePlayer> sortPlayers(List<InvitePlayer> playerList) {
        Collections.sort(playerList, playerOrder);
        List<InvitePlayer> reordered;
        if (playerList.size() != 1) {
            List<InvitePlayer> accumulator = new ArrayList<>();
            int currentIdx = indexOfCurrentPlayer(playerList);
            if (currentIdx == -1) {
                spectating = true;
                reordered = playerList;
            } else {
                List<InvitePlayer> tail = playerList.subList(currentIdx, playerList.size());
                List<InvitePlayer> head = playerList.subList(0, currentIdx);
                accumulator.addAll(tail);
                accumulator.addAll(head);
                reordered = accumulator;
            }
        } else {
            reordered = playerList;
        }

        return reordered;
    }

    private void showFinished() {
        runOnUiThread(new ShowFinishedRunnable(this));
    }

    private void playFirstSound() {
        List<Integer> soundIds = this.soundIds;
        if (soundIds == null) {
            return;
        }
        if (soundIds.size() > 0) {
            playSound(this.soundIds.get(0).intValue());
        }
    }

    /**
     * Maps the server id to a table image: 2 chieu-coi, 1 nen-dat, 4 nen-sap-gu, 5 and 6
     * chan-vuong, and every other id, 3 included, phan-go.
     */
    private String getCardTableBackground(int tableType) {
        return tableType == 2 ? "chieu-coi.png"
                : tableType == 1 ? "nen-dat.png"
                : tableType == 4 ? "nen-sap-gu.png"
                : tableType != 5 && tableType != 6 ? "phan-go.png" : "chan-vuong.png";
    }

    private void hideTwoViews() {
        runOnUiThread(new HideActionButtonsTask(this));
    }

    /**
     * A start needs at least two players; a null list does nothing.
     */
    final void startGameIfEnoughPlayers() {
        if (players != null) {
            if (players.size() > 1) {
                gameClient.startGame();
            } else {
                showWarning("B\u00e0n ch\u1ec9 \u0111\u01b0\u1ee3c b\u1eaft \u0111\u1ea7u khi c\u00f3 2 ng\u01b0\u1eddi ch\u01a1i tr\u1edf l\u00ean");
            }
        }
    }

    private void showCardsOn(int xLoc) {
        runOnUiThread(new BoardShowInviteIconsRunnable(this, xLoc));
    }

    private void resetBoardView() {
        runOnUiThread(new HideInviteIconsTask(this));
    }

    private void showView() {
        runOnUiThread(new BoardShowViewRunnable(this));
    }

    /**
     * Resets the player and prepares the raw id as an android.resource URI without blocking;
     * onPrepared then starts it. Errors are printed and the clip is skipped.
     */
    private void playSound(int soundResId) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null)
            return;
        try {
            mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this,
                    Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + soundResId));
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideStagedSprites() {
        if (stagedSprites == null)
            return;
        for (org.andengine.entity.sprite.Sprite sprite : stagedSprites)
            sprite.setVisible(false);
    }

    /**
     * Sorts the hand by card and fans it again in that order. Each card keeps its own group: the
     * shared Card constant holds only the last group set on it.
     */
    final void sortHandCards() {
        List<Card> sorted = new ArrayList<>();
        HashMap<CounterSprite, Integer> groups = new HashMap<>();
        for (CounterSprite card : handCards) {
            sorted.add(CardDealer.getCard(card.getPrimaryValue()));
            groups.put(card, card.getSecondaryValue());
        }
        // Card ids are sorted in Card's natural order before the hand is fanned again.
        Collections.sort(sorted);
        dealCardsToHand(sorted, false);
        for (CounterSprite card : handCards)
            card.setSecondaryValue(groups.get(card));
    }

    final void enableBoard() {
        runOnUiThread(new BoardEnableRunnable(this));
    }

    /**
     * Empties the clip queue, then plays one clip for the index: from the first range when
     * ServerActivity.isActive is true, otherwise 81 entries further on (index 3 reads entry 84).
     * The two checkboxes show which range was used. A negative index, a non-positive id or the
     * chest0007 id plays nothing.
     */
    private void updateSoundForServer(int soundIndex) {
        soundIds = new ArrayList<>();
        if (soundIndex < 0) {
            return;
        }
        int sndId;
        if (ServerActivity.isActive) {
            sndId = RawResourceIndex.getResourceIdAt(soundIndex);
        } else {
            sndId = RawResourceIndex.getResourceIdAt(soundIndex + 81);
        }
        boolean firstSet = ServerActivity.isActive;
        // Checkbox changes go through runOnUiThread because views may only be changed on the UI
        // thread.
        runOnUiThread(() -> {
            remember1Box.setChecked(firstSet);
            remember2Box.setChecked(!firstSet);
        });

        if (sndId == com.mitabex.chanca.R.drawable.chest0007)
            sndId = -1;
        System.out.println("find id sound " + sndId);

        if (sndId > 0)
            playSound(sndId);
    }

    /**
     * Hides the animated chips and shows the static rows again; both lists must exist.
     */
    private void toggleStagedSprites() {
        if (chipSprites == null)
            return;
        if (stagedSprites == null)
            return;
        for (org.andengine.entity.sprite.Sprite sprite : chipSprites) {
            sprite.setVisible(false);
        }
        for (org.andengine.entity.sprite.Sprite sprite : stagedSprites) {
            sprite.setVisible(true);
        }
    }

    /**
     * Rotates dealLayer from 0 to targetAlpha degrees over 0.8 s; BoardModifierListener receives
     * the modifier's events.
     */
    final void fadeBoard(int targetAlpha) {
        dealLayer.registerEntityModifier(new org.andengine.entity.modifier.RotationModifier(
                0.8F,
                0.0F,
                targetAlpha,
                new BoardModifierListener(this)));
    }

    final void hideMySprite() {
        InvitePlayer player = findPlayer(myId);
        if (player != null) {
            player.getSeat().setVisible(false);
        }
    }

    private void selectBundle(int slot) {
        // Disabled before sending, so a second tap cannot send another pile choice until
        // pileEnabled is set again by onPileSelected.
        pileEnabled = false;
        gameClient.choosePile((byte) slot);
    }

    private void hideSideViewTask() {
        runOnUiThread(new HideBeginButtonRunnable(this));
    }

    /**
     * Disables choosing before sending, as selectBundle does, then shows a toast.
     */
    private void chooseBundle(int pileIndex) {
        chooseEnabled = false;
        gameClient.selectPile((byte) pileIndex);
        showToast("B\u1ea1n click 1 trong 4 b\u1ed9 b\u00e0i \u0111\u1ec3 cho\u0323n c\u00e1i", false);
    }

    private void disableButtons() {
        runOnUiThread(new DisableXinThoiRunnable(this));
    }

    /**
     * Updates the selection for the index and highlights the returned ranks in the bet list. The
     * selection text is shown on the UI thread.
     */
    final void dealCards(int dealerIndex) {
        String overText = cardSelection.selectCard(dealerIndex);
        List<Integer> addedSelection = cardSelection.getRanks();
        betAdapter.setSelectedPositions(addedSelection);
        betAdapter.notifyDataSetChanged();
        runOnUiThread(new BoardTextRunnable(this, overText));
    }

    final void hideAnimations() {
        runOnUiThread(new HideBoardAnimationsTask(this));
    }

    /**
     * BoardKickConfirmClickListener receives the target id and runs when OK is pressed.
     */
    final void confirmKick(int targetId) {
        noticeView.showMessage("B\u1ea1n mu\u1ed1n kick ng\u01b0\u01a1\u0300i na\u0300y?");
        noticeView.getBtnOk().setOnClickListener(new BoardKickConfirmClickListener(this, targetId));
    }

    private void showSideViews() {
        runOnUiThread(new ShowSideViewsRunnable(this));
    }

    /**
     * Blocks the calling thread for the given time; onSettle uses it.
     */
    final void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each animation ends in its own listener class.
     */
    private void loadAnimations() {
        zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(), com.mitabex.chanca.R.anim.zoom_in_out);
        zoomInAnim.setAnimationListener(new BoardZoomInEndListener(this));
        chiuZoomAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                com.mitabex.chanca.R.anim.chiu_zoom_in_out);
        chiuZoomAnim.setAnimationListener(new BoardChiuZoomEndListener(this));
    }

    private void addKickButtons() {
        for (InvitePlayer playerItem : players)
            addKickButton(playerItem);
    }

    /**
     * With two players they sit down and up; otherwise player i takes the i-th Location value.
     * Host controls (draggable seats, kick buttons, invite icons) are added only for a seated
     * player between games on a normal screen, and never on servers 5 and 6.
     */
    private void arrangePlayers() {
        Location[] locations = Location.values();
        int playerCount = players.size();
        if (playerCount == 2) {
            InvitePlayer firstPlayer = players.get(0);
            InvitePlayer secondPlayer = players.get(1);
            firstPlayer.setLocation(Location.Player_down);
            secondPlayer.setLocation(Location.Player_up);
            createPlayerSprites(firstPlayer);
            createPlayerSprites(secondPlayer);
        } else {
            for (int i = 0; i < playerCount; i++) {
                InvitePlayer item = players.get(i);
                item.setLocation(locations[i]);
                createPlayerSprites(item);
            }
        }

        if (!spectating && !gameInProgress && !smallScreen) {
            if (serverId != 6 && serverId != 5) {
                enableAllSeats();
                if (findPlayer(myId).getOrder() == 0) {
                    addKickButtons();
                }
                if (isHost()) {
                    showCardsOn(playerCount);
                }
            }
        }
    }

    private void initGameClient() {
        // The session is reset before the client registers, then the jackpot amount and the jackpot
        // flag are requested. Their answers arrive through the listener methods below.
        SessionManager.getInstance().clear();
        gameClient = GameClient.getInstance();
        gameClient.attach(this, serverId);
        // myId and myName are read once attach has run, and again on every player list.
        myId = gameClient.getMyId();
        myName = gameClient.getMyName();
        gameClient.requestTableInfo();
        gameClient.requestPlayers();
    }

    /**
     * Gives the table fresh state. The old executor is shut down and a new five-thread one
     * created, lists are recreated, flags cleared, and CardPlacement and PlayerPoints initialised
     * again for the screen size. Action and invite controls are reset through posted Runnables,
     * and the watch and timer sprites are rebuilt.
     */
    private void resetTableState() {
        hideAnimations();
        showFinished();
        hideHandler();
        executor = Executors.newFixedThreadPool(5);
        handCards = new ArrayList<>();
        CardPlacement.init(screenHeight, screenWidth, smallScreen);
        PlayerPoints.init(screenHeight, screenWidth);
        playerSprites = new ArrayList<>();
        playedCards = new ArrayList<>();
        cardSets = new ArrayList<>();
        playedPending = false;
        chooseEnabled = false;
        pileEnabled = false;
        spectating = false;
        selfLeft = false;
        pickMode = false;
        boardReady = false;
        gameInProgress = false;
        pendingSoundOn = false;
        hasBetLayer = false;
        actingPlayerId = 0;
        soundIndex = 0;
        disableButtons();
        showSideViews();
        resetBoardView();
        createMessageSprites();
    }

    /**
     * Loads the three effect strips into one buildable atlas, only on the first call. The builder
     * gets border and source spacing 0 and padding 1, and a build failure is logged.
     */
    private void loadEffectTextures() {
        if (effectAtlas != null) {
            return;
        }

        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        effectAtlas = new org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas(
                getTextureManager(),
                512,
                256,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        hitRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectAtlas, this, "a_va_mieng.png", 7, 1);
        historyRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectAtlas, this, "a_lich_su.png", 5, 1);
        smokeRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectAtlas, this, "a_co_khoi.png", 7, 1);

        try {
            effectAtlas.build(new org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder(0, 0, 1));
            effectAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * The timer text holds at most two characters. Both sprites start hidden, with z-index above
     * the seats, until highlightPlayer shows them.
     */
    private void createMessageSprites() {
        turnIndicator = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F, watchRegion.deepCopy(), getVertexBufferObjectManager());
        timerText = new org.andengine.entity.text.Text(0.0F,
                0.0F,
                fontLarge,
                "",
                2,
                vboManager);
        scene.attachChild(timerText);
        scene.attachChild(turnIndicator);
        timerText.setZIndex(120000);
        turnIndicator.setZIndex(110000);
        timerText.setVisible(false);
        turnIndicator.setVisible(false);

        refreshScene();
    }

    /**
     * A touch stays bound to the area it went down on while the finger moves, and areas are tested
     * front to back so the topmost one answers first.
     */
    @Override
    protected org.andengine.entity.scene.Scene onCreateScene() {
        scene = new org.andengine.entity.scene.Scene();
        touchHandler = new org.andengine.input.touch.detector.ClickDetector(this);
        scene.setOnSceneTouchListener(this);
        scene.setTouchAreaBindingOnActionDownEnabled(true);
        scene.setOnAreaTouchTraversalFrontToBack();
        return scene;
    }

    public void onDestroyChatTask() {
        runOnUpdateThread(new ClearBoardRunnable(this));
    }

    public void onDestroyLobbyTask() {
        runOnUpdateThread(new BoardResetRunnable(this));
    }

    /**
     * Uses the music stream and routes completion and prepared events back here for the clip
     * queue. The volume is set from the current stream level, and the raw resource map is built
     * for the sound lookups.
     */
    public void initMediaPlayer() {
        AudioManager audioManager = (AudioManager) getApplicationContext().
                getSystemService(Context.AUDIO_SERVICE);
        int actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        float volume = actVolume;
        mediaPlayer.setVolume(volume, volume);
        RawResourceIndex.buildResourceMap();
    }

    /**
     * Stops playback if it is running, releases the player and clears the field, so playSound and
     * onPrepared return early.
     */
    protected void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Order matters here. BoardPoints and dealPoint need the logical size, loadBackground needs
     * the serverId that loadUserPrefs read, and resetTableState creates the lists and executor
     * before initGameClient attaches this listener.
     */
    @Override
    public void onGameCreated() {
        // On a 480-high logical screen dealPoint.y is 240, or 190 on a small screen.
        int dealOffset = smallScreen ? 290 : 240;
        BoardPoints.init(screenWidth, screenHeight);
        dealPoint = new PointF(screenWidth / 2 - 20, screenHeight - dealOffset);

        loadBackground();
        resetTableState();
        initGameClient();
        initMediaPlayer();
        cardSelection = new CardSelection();

        loadAnimations();
        remember1Box = (CheckBox) findViewById(com.mitabex.chanca.R.id.cb_remember1);
        remember2Box = (CheckBox) findViewById(com.mitabex.chanca.R.id.cb_remember2);

        super.onGameCreated();
    }

    /**
     * Truncates the value to int and shows it with German grouping on the UI thread.
     */
    @Override
    public void onJackpot(double value) {
        int jackpotAmount = (int) value;
        jackpotValue = "" + jackpotAmount;
        System.out.print("number_jackpot1 " + jackpotAmount);
        if (jackpotValue != null) {
            String formattedValue = numberFormat.format(jackpotAmount);
            runOnUiThread(() -> jackpotView.setText("" + formattedValue));
        }
    }

    @Override
    public void onCancelFriend(int userId) {
        runOnUiThread(new CancelFriendRunnable(this, userId));
    }

    /**
     * Warns when the reported lag is over 650; bars is ignored.
     */
    @Override
    public void onLatency(int bars, int lag) {
        if (lag > 650) {
            showWarning("K\u00eat n\u1ed1i hi\u1ec7n kh\u00f4ng \u1ed5n \u0111\u1ecbnh!!!");
        }
    }

    /**
     * Stores the ids, then highlights the next player. A move by the local player hides the action
     * buttons; otherwise, when the next turn is local, the draw and eat images are shown. An
     * unknown acting player stops the method after the ids are stored.
     */
    @Override
    public void onTurnPassed(int actingId, int turnId, int soundIndex) {
        updateSoundForServer(soundIndex);
        turnPlayerId = turnId;
        actingPlayerId = actingId;
        InvitePlayer player = findPlayer(actingPlayerId);
        if (player == null) {
            return;
        }
        highlightPlayer(turnId, roundTime);
        if (actingPlayerId == myId) {
            hideTwoViews();
        } else if (turnId == myId) {
            setActionButton(TypeAction.boc);
            setActionButton(TypeAction.an);
        }
        lastLocation = player.getLocation();
    }

    /**
     * Plays the effect at each listed seat and hides the turn watch. It creates the overlay scene
     * once, moves it back to the origin when boardReady is set, and hands everything else to
     * BoardResultMessageRunnable on the UI thread.
     */
    @Override
    public void onTableConfig(int defSound, int selectedSound, int balance, int chipCount,
                              int rankLimit, List<Integer> snapshotPlayers, List<Integer> blindPlayers,
                              String notes, String announcement,
                              List<Integer> rankEntries) {
        showEffects(rankEntries);
        String playerNameList = namesOf(rankEntries);
        showFinished();
        turnIndicator.setVisible(false);
        timerText.setVisible(false);
        if (overlayLayer == null) {
            overlayLayer = new org.andengine.entity.scene.Scene();
            overlayLayer.setBackgroundEnabled(false);
            scene.attachChild(overlayLayer);
        }
        if (boardReady) {
            overlayLayer.setPosition(0.0F, 0.0F);
        }
        runOnUiThread(new BoardResultMessageRunnable(this, playerNameList, defSound, selectedSound, chipCount, notes,
                balance, rankLimit, snapshotPlayers, announcement, blindPlayers));
    }

    /**
     * The card just taken moves with lastCardSprite onto the acting seat's stack: from the hand
     * when local, or as a new sprite from the seat's offset otherwise. Both go into playedCards,
     * the last slot at lastLocation is removed, and the next player is highlighted.
     */
    @Override
    public void onRoundResult(int playerId, int cardId, int unusedValue, int nextPlayerId, boolean flag,
                              int soundIndex, List<Card> roundCards) {
        turnPlayerId = nextPlayerId;
        actingPlayerId = playerId;
        updateSoundForServer(soundIndex);
        InvitePlayer player = findPlayer(actingPlayerId);
        if (player == null) {
            return;
        }
        if (lastCardSprite == null) {
            return;
        }
        // Stops any running move and resets scale and angle before the stack move starts.
        lastCardSprite.clearEntityModifiers();
        lastCardSprite.setScale(cardScale);
        lastCardSprite.setRotation(0.0F);
        if (actingPlayerId == myId) {
            PointF seatPoint = PlayerPoints.advance(player.getLocation());
            // The selected card is reused only when it is still in the hand and is the card the
            // server reports. Otherwise (none picked, say the turn ran out, or one already played)
            // the hand card with that id is taken. Either way the sprite leaves handCards.
            if (!handCards.contains(selectedCard) || selectedCard.getPrimaryValue() != cardId) {
                selectedCard = takeHandCard(cardId);
            } else {
                handCards.remove(selectedCard);
            }
            // The hand card is drawn one above lastCardSprite so it shows on top of the stack.
            selectedCard.setZIndex(lastCardSprite.getZIndex() + 1);
            refreshScene();
            lastCardSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.5F,
                    lastCardSprite.getX(),
                    seatPoint.x,
                    lastCardSprite.getY(),
                    seatPoint.y - stackSpacing));
            animateCardTo(selectedCard, seatPoint, true);
            playedCards.add(selectedCard);
            dealCardsToHand(roundCards, false);
            pickMode = false;
            hideTwoViews();
            setActionButton(TypeAction.danh);
        } else {
            ConfigLocation config = ConfigLocation.create(player.getLocation(), screenHeight, screenWidth);
            if (config == null) {
                return;
            }
            CounterSprite cardSprite = new CounterSprite(config.offsetX,
                    config.offsetY, cardTextures.get(CardDealer.getCard(cardId)), vboManager);
            cardSprite.setPrimaryValue(cardId);
            cardSprite.setScale(cardScale);
            scene.attachChild(cardSprite);
            PointF point = PlayerPoints.advance(config.location);
            lastCardSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.35F,
                    lastCardSprite.getX(),
                    point.x,
                    lastCardSprite.getY(),
                    point.y - stackSpacing));
            cardSprite.setZIndex(lastCardSprite.getZIndex() + 1);
            cardSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.4F,
                    cardSprite.getX(),
                    point.x,
                    cardSprite.getY(),
                    point.y));
            playedCards.add(cardSprite);
        }
        playedCards.add(lastCardSprite);
        CardPlacement.removeLast(lastLocation);
        highlightPlayer(nextPlayerId, roundTime);
    }

    /**
     * The acting player's card goes to the target player's next slot. When local, it comes from
     * the hand and the hand is rebuilt; otherwise a new sprite flies from the acting seat and
     * becomes lastCardSprite. When another player acted and the next turn is local, eat is offered
     * along with btn_duoi if canSkip is set, or draw otherwise.
     */
    @Override
    public void onStateUpdate(int playerId, int cardId, int targetPlayerId, boolean canSkip, int nextPlayerId,
                              boolean animationFlag, boolean showButtons, int soundIndex, List<Card> cards) {
        actingPlayerId = playerId;
        turnPlayerId = nextPlayerId;
        lastCardId = cardId;
        updateSoundForServer(soundIndex);
        if (showButtons) {
            showButtons();
        }
        if (lastCardSprite == null) {
            return;
        }
        lastCardSprite.setScale(cardScale);
        InvitePlayer player = findPlayer(actingPlayerId);
        if (player == null) {
            return;
        }
        InvitePlayer targetPlayer = findPlayer(targetPlayerId);
        if (targetPlayer == null) {
            return;
        }
        if (actingPlayerId == myId) {
            CounterSprite cardSprite = takeHandCard(lastCardId);
            playedCards.add(cardSprite);
            // The card is taken out of the hand before it flies to the target seat's next slot.
            dealToPlayer(cards, cardSprite, CardPlacement.addCard(cardSprite, targetPlayer.getLocation()));
            hideTwoViews();
        } else {
            if (myId == turnPlayerId) {
                setActionButton(TypeAction.an);
                setActionButton(canSkip ? TypeAction.duoi : TypeAction.boc);
            }
            ConfigLocation config = ConfigLocation.create(player.getLocation(), screenHeight, screenWidth);
            CounterSprite animSprite = new CounterSprite(config.offsetX,
                    config.offsetY, cardTextures.get(CardDealer.getCard(lastCardId)), vboManager);
            animSprite.setPrimaryValue(lastCardId);
            animSprite.setScale(cardScale + 0.05F);
            scene.attachChild(animSprite);
            PointF target = CardPlacement.addCard(animSprite, targetPlayer.getLocation());
            animSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.5F,
                    animSprite.getX(),
                    target.x,
                    animSprite.getY(),
                    target.y,
                    new BoardAnimationListener(this, animationFlag)));
            lastCardSprite = animSprite;
            playedCards.add(animSprite);
        }
        lastLocation = targetPlayer.getLocation();
        highlightPlayer(turnPlayerId, roundTime);
    }

    /**
     * Starts the deal. It records the deal state, hides the begin button and invite icons, removes
     * seat touch, marks the game in progress, and shows a 0.7-scale card at (380, 135.4) on an
     * 800x480 screen. BoardDealCardsRunnable carries on from there on the executor.
     */
    @Override
    public void onDealt(int cardId, int dealValue, int nextPlayerId, boolean dealFlag, List<Card> dealList,
                        int colorIndex) {
        this.dealFlag = dealFlag;
        lastCardId = cardId;
        turnPlayerId = nextPlayerId;
        dealtCards = dealList;
        dealIndex = colorIndex;
        System.out.println("onDealCarddddd " + lastCardId + " " + nextPlayerId);
        hideSideViewTask();
        resetBoardView();
        removeSeatSprites();
        gameInProgress = true;
        enableBoard();
        float x = screenWidth / 2 - 20;
        float y = screenHeight / 2 - cardScale * 144.0F + 25.0F;
        Card card = toCard(colorIndex);
        Random random = new Random();
        dealLayer = new org.andengine.entity.scene.Scene();
        org.andengine.entity.sprite.Sprite cardSprite = new org.andengine.entity.sprite.Sprite(x, y,
                cardTextures.get(card), getVertexBufferObjectManager());
        // dealScale is set here before onPileSelected and onPileChosen use it to offset piles by
        // 0.7 * 40 = 28 and 0.7 * 144 = 100.8.
        dealScale = 0.7F;
        cardSprite.setScale(dealScale);
        dealLayer.setBackgroundEnabled(false);
        dealLayer.setRotationCenter(screenWidth / 2, screenHeight / 2);
        dealLayer.attachChild(cardSprite);
        scene.attachChild(dealLayer);
        BoardDealCardsRunnable dealRunnable = new BoardDealCardsRunnable(
                this,
                x,
                y,
                card,
                random,
                cardSprite,
                dealValue);
        try {
            executor.execute(dealRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * The settled card appears greyed at the table centre ((800 - 40) / 2 = 380, (480 - 144) / 2 =
     * 168) and slides in 0.3 s to the acting seat's next slot. A local actor is offered eat and
     * btn_duoi, players see the remaining count, and the next player is highlighted only while
     * cards remain or for a spectator.
     */
    @Override
    public void onSettle(int playerId, int cardId, int nextPlayerId, boolean animationFlag, boolean showButtons,
                         int remaining, int soundIndex) {
        actingPlayerId = playerId;
        turnPlayerId = nextPlayerId;
        lastCardId = cardId;
        updateSoundForServer(soundIndex);
        if (lastCardSprite != null) {
            // pause(500) sleeps the calling thread. This callback blocks for half a second
            // whenever getScale() differs from cardScale + 0.05, and the float comparison is exact.
            if (lastCardSprite.getScale() != cardScale + 0.05F) {
                pause(500);
            }
            lastCardSprite.setScale(cardScale);
        }
        if (showButtons) {
            showButtons();
        }
        if (!spectating) {
            countdownText.setText("" + remaining);
        }
        // Create a sprite representing the last played card
        float x = (screenWidth - 40) / 2;
        float y = (screenHeight - 144) / 2;
        CounterSprite playedSprite = new CounterSprite(x, y,
                cardTextures.get(CardDealer.getCard(lastCardId)).deepCopy(), getVertexBufferObjectManager());
        playedSprite.setScale(cardScale + 0.05F);
        playedSprite.setColor(0.7F, 0.7F, 0.7F);

        InvitePlayer actingPlayer = findPlayer(actingPlayerId);
        if (actingPlayer == null) {
            return;
        }
        if (actingPlayerId == myId) {
            setActionButton(TypeAction.duoi);
            setActionButton(TypeAction.an);
        } else {
            hideTwoViews();
        }
        PointF target = CardPlacement.addCard(playedSprite, actingPlayer.getLocation());
        scene.attachChild(playedSprite);
        refreshScene();
        playedSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.3F,
                playedSprite.getX(),
                target.x,
                playedSprite.getY(),
                target.y,
                new BoardSettleMoveListener(this, animationFlag)));
        lastCardSprite = playedSprite;

        // Add the card to the list of played sprites
        playedCards.add(playedSprite);

        if (remaining > 0 || spectating) {
            lastLocation = actingPlayer.getLocation();
            highlightPlayer(nextPlayerId, roundTime);
        }
    }

    /**
     * Same flow as onStateUpdate, except that a local card goes to the next down slot and a remote
     * card lands in the acting player's own next slot.
     */
    @Override
    public void onCardsDealt(int playerId, int cardId, int nextPlayerId, boolean animationFlag, boolean showButtons,
                             int soundIndex, List<Card> cards) {
        actingPlayerId = playerId;
        turnPlayerId = nextPlayerId;
        lastCardId = cardId;
        updateSoundForServer(soundIndex);
        System.out.println("searchidSoudddd " + soundIndex + " ");
        if (showButtons) {
            showButtons();
        }
        InvitePlayer player = findPlayer(actingPlayerId);
        if (player == null) {
            return;
        }
        if (actingPlayerId == myId) {
            CounterSprite cardSprite = takeHandCard(lastCardId);
            playedCards.add(cardSprite);
            cardSprite.setZIndex(10);
            dealToPlayer(cards, cardSprite, null);
            hideTwoViews();
        } else {
            if (nextPlayerId == myId) {
                setActionButton(TypeAction.an);
                setActionButton(TypeAction.boc);
            }
            ConfigLocation config = ConfigLocation.create(player.getLocation(), screenHeight, screenWidth);
            if (config == null) {
                return;
            }
            CounterSprite animSprite = new CounterSprite(config.offsetX,
                    config.offsetY, cardTextures.get(CardDealer.getCard(lastCardId)), vboManager);
            animSprite.setPrimaryValue(lastCardId);
            animSprite.setScale(cardScale + 0.05F);
            scene.attachChild(animSprite);
            refreshScene();
            PointF target = CardPlacement.addCard(animSprite, config.location);
            animSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.35F,
                    animSprite.getX(),
                    target.x,
                    animSprite.getY(),
                    target.y,
                    new BoardDealtCardMoveListener(this, animationFlag)));
            lastCardSprite = animSprite;
            playedCards.add(animSprite);
        }
        lastLocation = player.getLocation();
        highlightPlayer(nextPlayerId, roundTime);
    }

    @Override
    public void onServerMessage(int playerId, int value, String message) {
        runOnUiThread(new BoardMessageRunnable(this, value, message, playerId));
    }

    /**
     * Rebuilds the table from a fresh list: old sprites go first, then state is reset, ids are
     * read again, and players are sorted and seated. Outside server 6 the host gets showView and
     * the others lose the begin button. A positive timeLeft schedules a sound with the flag set.
     */
    @Override
    public void onPlayers(int hostId, int timeLeft, List<InvitePlayer> playerList) {
        clearTableSprites();
        resetTableState();
        myId = gameClient.getMyId();
        myName = gameClient.getMyName();
        System.out.println("myID my name " + myId + " " + myName);
        this.hostId = hostId;
        players = sortPlayers(playerList);
        arrangePlayers();
        if (serverId != 6) {
            if (this.hostId == myId) {
                showView();
            } else {
                hideSideViewTask();
            }
        }
        if (timeLeft > 0) {
            scheduleSoundPlay(timeLeft, true);
        }
    }

    /**
     * A local move stacks the card and three hand copies through showDealtCards and offers
     * discard. A remote move sends lastCardSprite to the acting seat's stack, 20 units lower for
     * the top seat on a small screen, with three copies under it.
     */
    @Override
    public void onMoveMade(int playerId, int cardId, boolean flag, int soundIndex, List<Card> cards) {
        actingPlayerId = playerId;
        lastCardId = cardId;
        updateSoundForServer(soundIndex);
        if (lastCardSprite == null) {
            return;
        }
        if (actingPlayerId == myId) {
            playedPending = true;
            showDealtCards(actingPlayerId, cards);
            hideTwoViews();
            setActionButton(TypeAction.danh);
        } else {
            hideTwoViews();
            InvitePlayer defPlayer = findPlayer(actingPlayerId);
            if (defPlayer == null) {
                return;
            }
            ConfigLocation config = ConfigLocation.create(defPlayer.getLocation(), screenHeight, screenWidth);
            PointF point = PlayerPoints.advance(config.location);
            if (lastCardSprite != null) {
                lastCardSprite.clearEntityModifiers();
                lastCardSprite.setScale(cardScale);
                lastCardSprite.setRotation(0.0F);
            }
            int offsetY = smallScreen && defPlayer.getLocation() == Location.Player_up ? 20 : 0;
            float targetY = point.y - stackSpacing + offsetY;
            lastCardSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.45F, lastCardSprite.getX(), point.x,
                    lastCardSprite.getY(), targetY));

            // Three face cards are stacked at 10, 20 and 30 below the target, with z-index values
            // counting up from lastCardSprite.getZIndex().
            for (int j = 1; j <= 3; j++) {
                CounterSprite animSprite = new CounterSprite(config.offsetX, config.offsetY,
                        cardTextures.get(CardDealer.getCard(lastCardId)), vboManager);
                animSprite.setScale(cardScale);
                scene.attachChild(animSprite);
                animSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.5F,
                        animSprite.getX(),
                        point.x,
                        animSprite.getY(),
                        targetY + j * 10));
                animSprite.setZIndex(lastCardSprite.getZIndex() + j);
                playedCards.add(animSprite);
            }
            refreshScene();
        }

        playedCards.add(lastCardSprite);
        CardPlacement.removeLast(lastLocation);
        highlightPlayer(actingPlayerId, roundTime);
    }

    /**
     * Stores the round settings and posts the rebuilt info text to the UI thread.
     */
    @Override
    public void onFlags(int pot, int time, boolean noCut, boolean fourEleven, boolean fourSeventeen) {
        roundTime = time;
        noCutMode = noCut;
        potAmount = pot;
        fourElevenMode = fourEleven;
        fourSeventeenMode = fourSeventeen;
        String tableInfo = buildTableInfoText();

        runOnUiThread(new SetTextRunnable(this, tableInfo));
    }

    /**
     * A name matching the local player, ignoring case, seats that player: the counter badge is
     * built, myId is read again and pendingCards are dealt to the hand. Any other name gets value
     * as its status.
     */
    @Override
    public void onMessage(int value, String name) {
        if (name.equalsIgnoreCase(myName)) {
            gameInProgress = true;
            spectating = false;
            createCounterBadge();
            myId = gameClient.getMyId();
            dealCardsAsync(pendingCards, false);
        } else {
            setPlayerValueByName(players, name, value);
        }
    }

    /**
     * Text containing a fixed phrase becomes a dialog toast instead of a chat line.
     */
    @Override
    public void onChat(int senderId, String senderName, String text) {
        System.out.println("onMessageid " + senderId);
        if (text.contains("B\u00e0n ch\u01a1i \u0111\u00e3")) {
            showToast(text, true);
            return;
        }
        runOnUiThread(new BoardChatRunnable(this, text, senderId, senderName));
    }

    /**
     * Shows which player is named in a toast, then runs BoardSetupRunnable with the four lists 3 s
     * later. pendingCallback is kept so onDestroy can cancel it.
     */
    @Override
    public void onGameStart(int playerId, List<Integer> firstList, List<Integer> secondList, List<Integer> thirdList,
                            List<Integer> fourthList, int soundIndex, List<CardSet> playerCardSets) {
        updateSoundForServer(soundIndex);
        hideTwoViews();
        cardSets = playerCardSets;
        String msg;
        if (myId == playerId) {
            msg = "B\u1ea1n \u0111ang ch\u01a1\u0300 \u00d9 con n\u00e0y!!!";
        } else {
            InvitePlayer player = findPlayer(playerId);
            msg = player != null ? player.getName() + " \u0111ang ch\u01a1\u0300 \u00d9 con n\u00e0y!!!" : "";
        }
        showToast(msg, true);
        pendingCallback = new BoardSetupRunnable(this, firstList, secondList, thirdList, fourthList, playerId);
        handler.postDelayed(pendingCallback, 3000L);
    }

    @Override
    public void onPlayerInfo(ShopItem profile) {
        runOnUiThread(new ShowInfoUserRunnable(this, profile));
    }

    @Override
    public void onClick(org.andengine.input.touch.detector.ClickDetector detector, int pointerId, float x, float y) {
        // Check for touches on player seats and card piles
        try {
            checkPlayerTouch(x, y);
            checkSmallRowTouch(x, y);
            checkRowTouch(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handle interaction when a card is touched
        if (awaitingPick) {
            // Tapping the raised card again lowers it and ends the pick; tapping another card
            // lowers the old one and raises the new one 30 units.
            if (pendingSprite.isFlagged()) {
                pendingSprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.05F, pendingSprite.getX(), dragStartX,
                        pendingSprite.getY(), dragStartZ));
                pendingSprite.setFlagged(false);
                pickMode = false;
                awaitingPick = false;
            } else {
                // Move back the currently selected card
                moveFlaggedCard();

                // Select a new card
                pendingSprite.setFlagged(true);
                selectedCard = pendingSprite;
                CounterSprite card = selectedCard;
                awaitingPick = false;
                pickMode = true;
                moveForward(card, 30.0F);
            }
        }
    }

    @Override
    public void onNotice(String errorMessage) {
        showDialogMessage(errorMessage, true);
    }

    /**
     * For the local player the win text is shown and hidden again 3 s later. For others the
     * amount, cut to int, is formatted with the default locale's grouping (1234567 gives 1,234,567
     * where commas group) and shown by WinMessageRunnable. The views are looked up on the calling
     * thread before the posts.
     */
    @Override
    public void onExplosive(String name, int accountId, double amount) {
        RelativeLayout llSetting = (RelativeLayout) findViewById(
                com.mitabex.chanca.R.id.ll_setting);
        RelativeLayout llJacpot = (RelativeLayout) findViewById(
                com.mitabex.chanca.R.id.ln_view_jacpot_Expsive);
        ImageView imgJackpot = (ImageView) findViewById(
                com.mitabex.chanca.R.id.img_jackpot_explosive);
        TextView jackpotText = (TextView) findViewById(
                com.mitabex.chanca.R.id.txt_jacpot_Explosive);
        System.out.println(" getEXPLOSIVEee " + name + " " + accountId + " " + amount);
        System.out.println("getEXPLOSIVEee " + myName + " " + myId + " " + actingPlayerId);
        if (name.equalsIgnoreCase(myName)) {
            System.out.println(" getEXPLOSIVEeeeetruetrue ");
            int convertValue = (int) amount;
            System.out.println("getEXPLOSIVEeeeetrue " + convertValue);
            runOnUiThread(() -> jackpotText.setText("Ch\u00fac m\u1eebng b\u1ea1n \u0103n h\u0169 "
                    + NumberFormat.getNumberInstance(Locale.GERMAN).format(convertValue) + " Quan"));
            runOnUiThread(new BoardShowViewsTask(this, llJacpot, imgJackpot, jackpotText));
            System.out.println(" getEXPLOSIVEeeeetrue ");
            BoardHideViewsTask hideTask = new BoardHideViewsTask(this, llJacpot, imgJackpot, jackpotText);
            handler.postDelayed(hideTask, 3000L);
        } else {
            System.out.println(" getEXPLOSIVEeeeefalse " + myName);
            System.out.println("getEXPLOSIVEeeeefalse " + name + " " + amount);
            String moneyString = new DecimalFormat("###,###.###").format((int) amount);
            runOnUiThread(new WinMessageRunnable(this, name, moneyString));
            System.out.println(" getEXPLOSIVEeeeefalse2 ");
        }
        System.out.println(" getEXPLOSIVEeeeeout ");
    }

    /**
     * Builds the rank list view once and reuses it on later calls.
     */
    @Override
    public void onRoomList(List<ItemGroup> listRoom) {
        if (rankListView == null) {
            rankListView = new ListRankView(this);
            rootLayout.addView(rankListView, newFullSizeParams());
        }
        rankListView.showRanks(listRoom);
    }

    /**
     * Kept until onMessage names the local player and deals them.
     */
    @Override
    public void onCardsResult(List<Card> required, int availableCard) {
        pendingCards = required;
        dealIndex = availableCard;
    }

    @Override
    public void onJackpotFlag(boolean flag, double value) {
        runOnUiThread(new BoardJackpotRunnable(this, flag, value));
    }

    @Override
    public void onPlayerList(boolean hasCardInHand,
                             List<InvitePlayer> players) {
        // This follows the same order as onPlayers: clear the old sprites before
        // resetTableState swaps in fresh lists.
        clearTableSprites();
        resetTableState();
        myId = gameClient.getMyId();
        myName = gameClient.getMyName();
        this.players = players;
        spectating = true;
        layoutPlayers();
    }

    /**
     * Any scene touch also closes an open settings box. Returning true keeps the touch in the
     * scene.
     */
    @Override
    public boolean onSceneTouchEvent(org.andengine.entity.scene.Scene scene, org.andengine.input.touch.TouchEvent touchEvent) {
        if (boxSettingView.getVisibility() == View.VISIBLE) {
            hideViewTask();
        }
        touchHandler.onTouchEvent(touchEvent);
        return true;
    }

    /**
     * eventCode is 1-based and becomes an index that is forced to 0 when four rows remain: 3 with
     * five rows picks index 2. The chosen row gathers at the centre, shifted right by j / 2 in
     * integer maths and down by 20 + j, and pile taps are enabled.
     */
    @Override
    public void onPileSelected(int eventCode) {
        if (eventCode > 0) {
            eventCode--;
            if (cardRows.size() == 4) {
                eventCode = 0;
            }
        }
        pileEnabled = true;
        float x = screenWidth / 2 - 20;
        float y = screenHeight / 2 - cardScale * 144.0F + 25.0F;
        List<org.andengine.entity.sprite.Sprite> cards = cardRows.get(eventCode);

        // Move the selected cards to the middle
        for (int j = 0, top = cards.size(); j < top; j++) {
            org.andengine.entity.sprite.Sprite sprite = cards.get(j);
            sprite.registerEntityModifier(new org.andengine.entity.modifier.ParallelEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.3F, sprite.getX(),
                    x + j / 2, sprite.getY(), 20.0F + y + j),
                    new org.andengine.entity.modifier.RotationModifier(0.3F, sprite.getRotation(), 0.0F)));
        }

        Random rand = new Random();
        List<PointF> points = BoardPoints.corners;

        // After the chosen row is removed, row j moves to points[j]. points must therefore
        // hold at least as many points as there are rows left.
        cardRows.remove(eventCode);
        int j = 0, top = cardRows.size();
        while (j < top) {
            List<org.andengine.entity.sprite.Sprite> row = cardRows.get(j);
            PointF pilePoint = points.get(j);
            // rand adds 0 to 9 units to each pile's x and y, on top of the scaled card offsets.
            float newX = pilePoint.x + rand.nextInt(10) - dealScale * 40.0F;
            float newY = pilePoint.y + rand.nextInt(10) - dealScale * 144.0F;
            for (int k = 0, tops = row.size(); k < tops; k++) {
                org.andengine.entity.sprite.Sprite sprite = row.get(k);
                sprite.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.3F, sprite.getX(), newX, sprite.getY(), newY));
            }
            j++;
        }
    }

    /**
     * A positive high starts the timed round: the sound is scheduled with low, and each seat gets
     * a points line under its lowered money text. Otherwise the timed state ends, the pending
     * sound post is removed and BoardHideCaRunnable runs on the UI thread.
     */
    @Override
    public void onTimedRound(int high, int low) {
        if (high > 0) {
            scheduleSoundPlay(low, false);
            timedRound = true;
            if (players != null) {
                for (InvitePlayer playerItem : players) {
                    org.andengine.entity.text.Text betText = playerItem.getSeat().label;
                    int points = (int) playerItem.getPoints();
                    org.andengine.entity.text.Text hourMinuteLabel = new org.andengine.entity.text.Text(0.0F, 0.0F,
                            fontSmall, numberFormat.format(points), getVertexBufferObjectManager());
                    betText.setPosition(avatarBoxRegion.getWidth() / 2.0F - betText.getWidth() / 2.0F,
                            avatarBoxRegion.getHeight() - betText.getHeight() - 20.0F);
                    hourMinuteLabel.setPosition(avatarBoxRegion.getWidth() / 2.0F - hourMinuteLabel.getWidth() / 2.0F,
                            betText.getY() + betText.getHeight() - 2.0F);
                    hourMinuteLabel.setZIndex(100);
                    playerItem.getSeat().attachChild(hourMinuteLabel);
                    playerItem.getSeat().sortChildren();
                }
            }
        } else {
            timedRound = false;
            if (soundRunnable != null)
                handler.removeCallbacks(soundRunnable);
            runOnUiThread(new BoardHideCaRunnable(this));
        }
    }

    @Override
    public void onPassword(String text) {
        this.passwordText = text;
        runOnUiThread(new HidePasswordViewTask(this));
    }

    @Override
    public void onInviteList(List<InvitePlayer> players) {
        runOnUiThread(new ShowListRunnable(this, players));
    }

    /**
     * Restarts the engine when one exists.
     */
    @Override
    public void onResumeGame() {
        if (getEngine() != null)
            mEngine.start();
    }

    /**
     * Shows the tie warning. A negative card stops there; otherwise the countdown text is removed
     * and the card is placed on the counter badge, one z-index above it.
     */
    @Override
    public void onGameTied(int card) {
        hideTwoViews();
        showWarning("V\u00e1n n\u00e0y \u0111\u00e3 h\u00f2a");
        if (card < 0) {
            return;
        }
        runRemoveCard(countdownText);
        if (counterBadge == null) {
            return;
        }
        CounterSprite cardSprite = createCardSprite(CardDealer.getCard(card));
        cardSprite.setScale(cardScale);
        cardSprite.setPosition(40.0F, 0.0F);
        counterBadge.attachChild(cardSprite);
        cardSprite.setZIndex(counterBadge.getZIndex() + 1);
        refreshScene();
    }

    /**
     * targetId is 1-based: 3 is the top seat, 2 the right, 1 the down seat and anything else the
     * left, each with its BoardPoints corner. The card is drawn at that corner less one scaled
     * card size, and BoardCardIndexRunnable runs for the current player 2 s later.
     */
    @Override
    public void onPileChosen(int num, int targetId) {
        if (targetId > 0) {
            targetId--;
        }
        if (dealLayer == null)
            return;
        org.andengine.entity.sprite.Sprite cardSprite = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F,
                cardTextures.get(CardDealer.getCard(lastCardId)), getVertexBufferObjectManager());
        cardSprite.setScale(dealScale);
        dealLayer.attachChild(cardSprite);
        InvitePlayer player = findPlayer(turnPlayerId);
        if (player == null) {
            return;
        }
        PointF point;
        if (targetId == 3) {
            targetLocation = Location.Player_up;
            point = BoardPoints.top;
        } else if (targetId == 2) {
            targetLocation = Location.Player_right;
            point = BoardPoints.topRight;
        } else if (targetId == 1) {
            targetLocation = Location.Player_down;
            point = BoardPoints.bottomLeft;
        } else {
            targetLocation = Location.Player_left;
            point = BoardPoints.topLeft;
        }

        cardSprite.setPosition(point.x - 40.0F * dealScale, point.y - dealScale * 144.0F);
        BoardCardIndexRunnable task = new BoardCardIndexRunnable(this, player);
        handler.postDelayed(task, 2000L);
    }

    @Override
    public void onIds(List<Integer> playerIds) {
        this.pendingIds = playerIds;
    }

    /**
     * Groups digits with dots: 1234 gives 1.234 and 1234567 gives 1.234.567. More than nine digits
     * keep a longer group in front, so 2147483647 gives 2147.483.647, and three digits or fewer
     * return null.
     */
    public String formatCompactNumber(int digit) {
        String digits = String.valueOf(digit);
        int len = digits.length();
        String MKTString;
        if (len > 3 && len <= 6) {
            String last3 = digits.substring(len - 3, len);
            String before = digits.substring(0, len - 3);
            MKTString = before + "." + last3;
            return MKTString;
        } else if (len > 6) {
            String last3 = digits.substring(len - 3, len);
            String middle3 = digits.substring(len - 6, len - 3);
            String before = digits.substring(0, len - 6);
            MKTString = before + "." + middle3 + "." + last3;
            return MKTString;
        }
        return null;
    }

    /**
     * Negative ids are drawn greyed with the absolute id's card; the list keeps the input order.
     */
    public List<org.andengine.entity.sprite.Sprite> buildCardSprites(List<Integer> liveCards) {
        List<org.andengine.entity.sprite.Sprite> sprites = new ArrayList<>();
        for (Integer ind : liveCards) {
            boolean live = ind.intValue() >= 0;
            Card card = CardDealer.getCard(Math.abs(ind.intValue()));
            org.andengine.entity.sprite.Sprite sprite
                    = new org.andengine.entity.sprite.Sprite(0.0F, 0.0F, cardTextures.get(card).deepCopy(), getVertexBufferObjectManager());
            sprite.setScale(cardScale);
            if (!live) {
                sprite.setColor(0.7F, 0.7F, 0.7F);
            }
            sprites.add(sprite);
        }
        return sprites;
    }

    @Override
    public void onUClaimed(int id, int ind) {
        updateSoundForServer(ind);
        hideTwoViews();
        String msg;
        if (myId == id) {
            hideAnimations();
            msg = "B\u1ea1n";
        } else {
            InvitePlayer player = findPlayer(id);
            msg = player != null ? player.getName() : "";
        }
        showToast(msg + " \u0111\u00e3 ch\u1ecdn \u00f9 r\u1ed3i , h\u00e3y \u0111\u1ee3i trong gi\u00e2y l\u00e1t!", true);
    }

    /**
     * Maps 0, 1 and 2 to three card values; any other number gives the same card as 0.
     */
    public Card toCard(int k) {
        switch (k) {
            case 0:
                return Card.BAI_UP_DO;
            case 1:
                return Card.BAI_UP_VANG;
            case 2:
                return Card.BAI_UP_XANH;
            default:
                return Card.BAI_UP_DO;
        }
    }

    /**
     * Builds two sprites of one card; a negative id greys only the first.
     */
    public List<org.andengine.entity.sprite.Sprite> createCardPair(int id) {
        List<org.andengine.entity.sprite.Sprite> sprites = new ArrayList<>();

        boolean live = id >= 0;
        Card card = CardDealer.getCard(Math.abs(id));
        org.andengine.entity.sprite.Sprite sprite1 =
                new org.andengine.entity.sprite.Sprite(0.0F, 0.0F, cardTextures.get(card).deepCopy(), getVertexBufferObjectManager());
        org.andengine.entity.sprite.Sprite sprite2 =
                new org.andengine.entity.sprite.Sprite(0.0F, 0.0F, cardTextures.get(card).deepCopy(), getVertexBufferObjectManager());
        sprite1.setScale(cardScale);
        sprite2.setScale(cardScale);
        if (!live) {
            sprite1.setColor(0.7F, 0.7F, 0.7F);
        }

        sprites.add(sprite1);
        sprites.add(sprite2);

        return sprites;
    }

    /**
     * Keeps the display's aspect ratio with one side at the 800x480 design size and the other at
     * least as large: 1920x1080 gives 853x480, and 1280x960 gives 800x600. Both screen sizes use
     * card scale 0.9; small screens use stack spacing 40 and fan step 13.5, others 30 and 12.5.
     */
    @Override
    public org.andengine.engine.options.EngineOptions onCreateEngineOptions() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float displayHeight = metrics.heightPixels;
        float displayWidth = metrics.widthPixels;

        float scaleWidth = designWidth / displayWidth;
        float scaleHeight = designHeight / displayHeight;
        if (scaleHeight < scaleWidth) {
            screenHeight = (int) (scaleWidth * displayHeight);
            screenWidth = (int) designWidth;
        } else {
            screenWidth = (int) (scaleHeight * displayWidth);
            screenHeight = (int) designHeight;
        }

        // The small-screen test uses the physical pixel height, not the logical height computed
        // above.
        if (displayHeight < 480.0F) {
            smallScreen = true;
            cardScale = 0.9F;
            cardSpacing = 13.5F;
            stackSpacing = 40;
        } else {
            cardScale = 0.9F;
            stackSpacing = 30;
            cardSpacing = 12.5F;
        }
        camera = new org.andengine.engine.camera.Camera(0.0F, 0.0F, screenWidth, screenHeight);

        org.andengine.engine.options.EngineOptions options = new org.andengine.engine.options.EngineOptions(true,
                ScreenOrientation.LANDSCAPE_FIXED, new org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy(screenWidth, screenHeight),
                camera);
        options.a().b(true);

        // serverId is read here. onSetContentView() and loadBackground both pick the table image
        // from it.
        loadUserPrefs();
        return options;
    }

    @Override
    public void onReconnecting() {
        runOnUiThread(new ReconnectNoticeTask(this));
    }

    /**
     * The back key closes the chat first, then the user info, and only after that asks about
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (chatView != null && chatView.getVisibility() == View.VISIBLE)
            hideChatInput();
        else if (infoUserView != null && infoUserView.getVisibility() == View.VISIBLE) {
            infoUserView.hide();
        } else
            showExitDialog();
    }

    /**
     * Plays the next queued clip each time one ends, stopping after the last.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        List<Integer> soundIds = this.soundIds;
        if (soundIds == null) {
            return;
        }
        if (soundIndex < soundIds.size() - 1) {
            soundIndex++;
            playSound(this.soundIds.get(soundIndex).intValue());
            System.out.println("find id sound " + String.valueOf(this.soundIds.get(soundIndex)));
        }
    }

    @Override
    protected void onDestroy() {
        Batch.onDestroy(this);
        onDestroyChatTask();
        onDestroyLobbyTask();
        cleanupBoard();
        super.onDestroy();
        // If hideHandler already shut the pool down, gameClient.clear is not called here.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            gameClient.clear();
        }
        if (soundRunnable != null)
            handler.removeCallbacks(soundRunnable);
        // The known posts are removed before handler is set to null.
        handler.removeCallbacks(noticeRunnable);
        handler.removeCallbacks(delayedRunnable);
        if (pendingCallback != null)
            handler.removeCallbacks(pendingCallback);
        handler = null;
        if (betSettingsView != null)
            betSettingsView.clearBackground();
        if (gaSettingsView != null)
            gaSettingsView.clearBackground();
        if (inviteView != null)
            inviteView.releaseBackground();
        if (infoUserView != null)
            infoUserView.recycle();
        if (rankListView != null)
            rankListView.release();
        releaseMediaPlayer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Starts playback once prepareAsync from playSound finishes, unless the player was released.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Batch.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Batch.onStop(this);
    }

    /**
     * Builds the view tree by hand: the render surface goes in first, and each overlay added after
     * it draws above it. Overlays are scaled after setContentView, and the buttons found by id
     * come from the inflated layouts.
     */
    @Override
    protected void onSetContentView() {
        rootLayout = new RelativeLayout(this);

        FrameLayout.LayoutParams gameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);

        // setRenderer ties this surface to mEngine, which draws every frame into it.
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);

        try {
            // The same table image as the scene background is set on the surface view; a missing
            // asset is printed and leaves no background.
            Drawable drawable = Drawable.createFromStream(getAssets().open("gfx/" + getCardTableBackground(serverId)),
                    null);
            mRenderSurfaceView.setBackgroundDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        renderParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        chatView = new EmotionChatView(this);
        chatView.setVisibility(View.GONE);
        ScreenScaler.applyScale(this, chatView, false);

        noticeView = new NoticeView(this);
        noticeView.setVisibility(View.GONE);

        noticeSound = new Notice_sound(this);
        noticeSound.setVisibility(View.GONE);

        tableBetView = inflater.inflate(com.mitabex.chanca.R.layout.tablecuocu, null);
        tableBetView.setVisibility(View.GONE);
        dlgXuongUView = inflater.inflate(com.mitabex.chanca.R.layout.dlg_xuong_u, null);
        dlgXuongUView.setVisibility(View.GONE);
        viewSettingView = inflater.inflate(com.mitabex.chanca.R.layout.view_setting, null);
        viewSettingView.bringToFront();
        boxSettingView = inflater.inflate(com.mitabex.chanca.R.layout.box_setting, null);
        boxSettingView.setVisibility(View.GONE);
        boxSettingView.bringToFront();

        // Added first, so it lies under every overlay added after it.
        rootLayout.addView(mRenderSurfaceView, renderParams);
        rootLayout.addView(chatView, newFullSizeParams());
        rootLayout.addView(tableBetView, newFullSizeParams());
        rootLayout.addView(viewSettingView, newFullSizeParams());
        rootLayout.addView(boxSettingView, newFullSizeParams());
        rootLayout.addView(dlgXuongUView, newFullSizeParams());
        rootLayout.addView(noticeView, newFullSizeParams());
        rootLayout.addView(noticeSound, newFullSizeParams());

        // The overlays must be in the content view before the findViewById calls below can reach
        // their buttons.
        setContentView(rootLayout, gameLayoutParams);

        ScreenScaler.applyScale(this, dlgXuongUView, false);
        ScreenScaler.applyScale(this, boxSettingView, false);
        ScreenScaler.applyScale(this, viewSettingView, false);
        ScreenScaler.applyScale(this, tableBetView, false);
        ImageView backButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_back);
        LinearLayout btnTakeScreenShot = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btnCapture);
        btnSetPassword = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btnSetPass);
        xinThoiButton = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btn_xin_thoi);
        timeTourLayout = (LinearLayout) findViewById(com.mitabex.chanca.R.id.ll_time_tour);

        settingIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_setting);
        ImageView chatIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_chat);
        gaIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_ga);
        gaText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_ga);
        timeTourText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_time_tour);

        configText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_config);

        actionLeftButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_action_left);
        actionRightButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_action_right);
        bocUChiuButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_bo_u_chiu);
        uButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_u);
        chiuButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_chiu);
        beginButton = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_begin);
        msgCountText = (TextView) findViewById(com.mitabex.chanca.R.id.txt_msg_count);
        inviteTopIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_invite_top);
        inviteRightIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_invite_right);
        inviteLeftIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_invite_left);
        jackpotIcon = (ImageView) findViewById(com.mitabex.chanca.R.id.iv_jackpot_hiden);
        jackpotView = (TextView) findViewById(com.mitabex.chanca.R.id.txt_jackpot);
        jackpotIcon.setOnTouchListener(new JackpotTouchListener(this, jackpotIcon));
        bindActionTouch(inviteTopIcon);
        bindActionTouch(inviteRightIcon);
        bindActionTouch(inviteLeftIcon);

        cuocXuongUText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_cuoc_xuong_u);
        scoreText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_diem_u);
        msgUText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_msg_u);
        msgUdeText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_msg_ude);

        baseTextSize = cuocXuongUText.getTextSize();

        LinearLayout btnSound = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btn_sound);
        btnSound.setOnTouchListener(new BoardTouchListener(this));

        bocUChiuButton.setOnTouchListener(new BoardBocUChiuTouchListener(this));
        uButton.setOnTouchListener(new BoardButtonTouchListener(this));
        beginButton.setOnTouchListener(new BoardOneTimeButtonTouchListener(this));
        chiuButton.setOnTouchListener(new BoardChiuTouchListener(this));
        actionLeftButton.setOnTouchListener(new BoardPrimaryActionTouchListener(this));
        actionRightButton.setOnTouchListener(new BoardSecondaryActionTouchListener(this));
        gaIcon.setOnClickListener(new BoardSetupClickListener(this));
        backButton.setOnTouchListener(new BoardExitTouchListener(this, backButton));
        btnTakeScreenShot.setOnClickListener(new BoardPlayClickListener(this));

        btnSetPassword.setOnClickListener(new BoardSetPasswordClickListener(this));
        xinThoiButton.setOnClickListener(new BoardXinThoiClickListener(this));
        settingIcon.setOnTouchListener(new BoardSettingIconTouchListener(this));
        chatIcon.setOnTouchListener(new BoardChatIconTouchListener(this, chatIcon));

        btnSga = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btnSGA);
        btnSc = (LinearLayout) findViewById(com.mitabex.chanca.R.id.btnSCuoc);
        btnSga.setOnClickListener(new BoardGaSettingsClickListener(this));
        btnSc.setOnClickListener(new BoardBetSettingsClickListener(this));

        ListView listCuoc = (ListView) findViewById(com.mitabex.chanca.R.id.lv_listcuoc);

        ImageView btnXu = (ImageView) findViewById(com.mitabex.chanca.R.id.btn_xuong_u);
        ImageView btnClearCuoc = (ImageView) findViewById(com.mitabex.chanca.R.id.btn_clear_cuoc);
        autoXuongButton = (ImageView) findViewById(com.mitabex.chanca.R.id.btn_auto_xuong);
        cuocXuongText = (TextView) findViewById(com.mitabex.chanca.R.id.tv_cuoc_xuong);
        boxXuongUView = findViewById(com.mitabex.chanca.R.id.rl_box_xuong_u);

        Typeface tfUTM = Typeface.createFromAsset(
                getAssets(), "font/utm.ttf");

        cuocXuongText.setTypeface(tfUTM);

        // betNames becomes the adapter's list, so list positions match the array order.
        List list = Arrays.asList(betNames);
        betAdapter = new ZoneListAdapter(getApplicationContext(), list);
        listCuoc.setAdapter(betAdapter);

        listCuoc.setOnItemClickListener(new BoardItemClickListener(this));
        autoXuongButton.setOnClickListener(new BoardQaClickListener(this));
        btnXu.setOnClickListener(new BoardXuongUClickListener(this));
        btnClearCuoc.setOnClickListener(new BoardResetClickListener(this));
        chatView.getGridEmotion().setOnItemClickListener(new BoardEmotionItemClickListener(this));
        chatView.getSendChatButton().setOnClickListener(new BoardClickListener(this));
        chatView.closeButton.setOnClickListener(new BoardOkClickListener(this));
    }

    /**
     * Creates four fonts, two from fontFile at 12 and 18 and two from myrial.ttf at 16 (in
     * keyColor) and 30, plus the fixed atlases and regions. Every texture and font is loaded only
     * after all regions are cut.
     */
    @Override
    protected void onCreateResources() {
        vboManager = getVertexBufferObjectManager();
        org.andengine.opengl.font.FontFactory.setAssetBasePath("font/");
        int keyColor = Color.argb(255, 236, 212, 115);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 256,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture2 = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 256,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture3 = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 256,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas fontTexture4 = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 256,
                org.andengine.opengl.texture.TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontSmall = org.andengine.opengl.font.FontFactory.createFromAsset(getFontManager(), fontTexture2, getAssets(), fontFile, 12.0F, true, Color.WHITE);
        fontMedium = org.andengine.opengl.font.FontFactory.createFromAsset(getFontManager(), fontTexture3, getAssets(), fontFile, 18.0F, true, Color.WHITE);
        fontTiny = org.andengine.opengl.font.FontFactory.createFromAsset(getFontManager(), fontTexture4, getAssets(), "myrial.ttf", 16.0F, true, keyColor);
        fontLarge = org.andengine.opengl.font.FontFactory.createFromAsset(getFontManager(), fontTexture, getAssets(), "myrial.ttf", 30.0F, true,
                Color.WHITE);

        cardAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 512, 512, textureOptions);
        kickAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 32, 32, textureOptions);
        avatarAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        chatAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 32, textureOptions);
        watchAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        badgeAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 64, 64, textureOptions);
        viewAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        iconAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        boxAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        diaAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 256, 128, textureOptions);
        warningAtlas = new org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas(getTextureManager(), 128, 128, textureOptions);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        viewRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(viewAtlas, this, "btn_xem_noc.png", 0, 0, 2, 1);
        badgeRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(diaAtlas, this, "dia_noc.png", 0, 0, 3, 1);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(cardAtlas, this, "card.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(watchAtlas, this, "bg_watch.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(badgeAtlas, this, "txt_doc_noc.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(avatarAtlas, this, "ava_frame.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(chatAtlas, this, "chat_bubble.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(boxAtlas, this, "box_avatarnhanvat.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconAtlas, this, "pl_xembai_mnu.png", 0, 0);
        org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(warningAtlas, this, "txt_bat_bao.png", 0, 0);
        kickRegion = org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset(kickAtlas, this, "btn_kick.png", 0, 0);
        // The bubble, watch, badge, icon, box, warning and frame regions are fixed rectangles of
        // their atlases; the 90x125 box region is the size seat layout measures against.
        chatBubbleRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(chatAtlas, 0, 0, 255, 22);
        watchRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(watchAtlas, 0, 0, 98, 82);
        smallBadgeRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(badgeAtlas, 0, 0, 36, 29);
        iconRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(iconAtlas, 0, 0, 46, 46);
        avatarBoxRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(boxAtlas, 0, 0, 90, 125);
        warningRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(warningAtlas, 0, 0, 63, 55);
        avatarFrameRegion = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(avatarAtlas, 0, 0, 89, 115);
        cardTextures = new HashMap<>();
        // Each card's region is 40x144 at its own left and top in card.png, the base size that
        // layout code scales by cardScale.
        for (Card card : Card.values()) {
            org.andengine.opengl.texture.region.ITextureRegion region = org.andengine.opengl.texture.region.TextureRegionFactory.extractFromTexture(
                    cardAtlas,
                    card.getLeft(),
                    card.getTop(),
                    40,
                    144);
            cardTextures.put(card, region);
        }
        warningAtlas.load();
        fontTiny.load();
        cardAtlas.load();
        boxAtlas.load();
        watchAtlas.load();
        chatAtlas.load();
        avatarAtlas.load();
        fontSmall.load();
        viewAtlas.load();
        iconAtlas.load();
        fontMedium.load();
        badgeAtlas.load();
        fontLarge.load();
        diaAtlas.load();
        kickAtlas.load();
    }

    /**
     * Which image setActionButton shows: an and danh on the left button, boc and duoi on the
     * right.
     */
    enum TypeAction {
        an,
        boc,
        duoi,
        danh
    }
}
