/*
 * Builds the in-game chat panel: a text input, a scrolling output log, send and close buttons, and
 * one GridView that switches between a smiley picker and canned quick-text lines. Both
 * constructors inflate the same layout and wire the listeners, then open in quick-text mode. The
 * two show methods swap the grid's adapter and column count and record the current mode in a
 * static flag shared by every instance. appendText adds lines to the log and posts a scroll to the
 * bottom. release detaches listeners and drawable callbacks and drops the context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.data.model.ChatIcon;
import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.ChatIconAdapter;
import com.mitabex.chanca.adapter.QuickChatAdapter;
import com.mitabex.chanca.util.ColorFilters;

public class EmotionChatView extends LinearLayout {
    private Context context;
    private GridView smileyGrid;
    private EditText messageText;
    public Button closeButton;
    Button sendButton;
    private ImageView emotionButton;
    private ImageView quickTextButton;
    private ChatIconAdapter smileyAdapter;
    private QuickChatAdapter quickTextAdapter;
    private TextView outputText;
    ScrollView scroller;
    /**
     * This flag is static, so all instances share it and the most recent panel switch in any
     * instance decides its value.
     */
    public static boolean isQuickTextMode;
    /**
     * This counts calls to appendText and is never reset within this class.
     */
    public int appendCount;
    /**
     * Set by the board when it opens the chat input.
     */
    public int mode;

    /**
     * These 20 entries are passed whole to ChatIconAdapter in init. In the 8-column smiley grid
     * they fill two full rows plus four cells.
     */
    public static final ChatIcon[] smileys = {
            new ChatIcon(R.drawable.e_khongphaichi, "EMC::EmoKhongPhaiChi", 10, "a_khongphaichi.png", 760, 102),
            new ChatIcon(R.drawable.e_doiquaden, "EMC::EmoXinLoiQuaDen", 11, "a_xinloidoi.png", 1002, 94),
            new ChatIcon(R.drawable.e_thanrua, "EMC::EmoThanRuaXuatHien", 12, "a_thanrua.png", 1010, 80),
            new ChatIcon(R.drawable.e_nhucroi, "EMC::EmoNhucRoi", 12, "a_nhucroi.png", 1014, 73),
            new ChatIcon(R.drawable.echoang, "EMC::EmoChoang", 7, "a_choang.png", 637, 91),
            new ChatIcon(R.drawable.e_dichoiday, "EMC::EmoLencayu", 8, "a_dichoiday.png", 751, 99),
            new ChatIcon(R.drawable.elamthenao, "EMC::EmoBoiroi", 7, "a_lamthenao.png", 686, 98),
            new ChatIcon(R.drawable.enhanhlen, "EMC::EmoNhanhlen", 7, "a_nhanhlen.png", 686, 98),
            new ChatIcon(R.drawable.etamcuoi, "EMC::EmoCuoisuong", 14, "a_tamcuoi.png", 952, 68),
            new ChatIcon(R.drawable.ethuongthoi, "EMC::EmoThuongthoi", 8, "a_thuongthoi.png", 784, 98),
            new ChatIcon(R.drawable.etienve, "EMC::EmoTienve", 7, "a_tienve.png", 637, 91),
            new ChatIcon(R.drawable.etraucuoi, "EMC::EmoTraucuoi", 7, "a_traucuoi.png", 539, 77),
            new ChatIcon(R.drawable.etutu, "EMC::EmoTutu", 5, "a_tutu.png", 421, 84),
            new ChatIcon(R.drawable.e_ban_toi, "EMC::EmoBanToiChuAi", 11, "a_bantoi.png", 970, 94),
            new ChatIcon(R.drawable.e_chan_hien_dai, "EMC::EmoChanHienDai", 11, "a_chanhd.png", 1013, 96),
            new ChatIcon(R.drawable.e_choihaynghi, "EMC::EmoChoihaynghi", 8, "a_choihaynghi.png", 876, 104),
            new ChatIcon(R.drawable.e_haydoiday, "EMC::EmoHayDoiDay", 11, "a_haydoiday.png", 1004, 102),
            new ChatIcon(R.drawable.e_emconnon, "EMC::EmoConnonlam", 2, "a_econnon.png", 136, 93),
            new ChatIcon(R.drawable.e_mon_nay_nghiet, "EMC::EmoNghietLam", 10, "a_monnaynghiet.png", 976, 96),
            new ChatIcon(R.drawable.e_tuongchuthenao, "EMC::EmoTuongthenao", 9, "a_tuongchuthenao.png", 1000, 97)};

    /**
     * These nine lines are handed to QuickChatAdapter and shown two per row. The trailing comma
     * adds no entry.
     */
    public static final String[] quickTextMessages = {"Chào cả nhà!", "Chào bạn. Cho mình xin chơi nhé!", "Xin Lỗi. Mình có việc bận, hẹn lúc khác nhé!", "Hiện tại mình không tiện nói chuyện, bạn thông cảm nhé!", "Cho xin ấm trà nào. Nhạt mồm nhạt miệng quá!", "Bài đẹp chỉ để ngắm, đen quá thể!",
            "Con Gà này to rồi,  thịt thôi!", "Chủ bàn bật gà đi!", "Đau quá , Con mình đợi ôm eo mới đau!",};

    /**
     * Both constructors run init, so a view built in code and one inflated from XML get the same
     * children and listeners.
     */
    public EmotionChatView(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public EmotionChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /** Initialises the view from an inflated layout resource file */
    private void init() {
        // With attachToRoot true, the layout's children are added under this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(this.context).inflate(R.layout.dlg_chat, this, true);
        messageText = (EditText) findViewById(R.id.textInput);
        smileyGrid = (GridView) findViewById(R.id.grid_chat_smiley);
        sendButton = (Button) findViewById(R.id.btnSend);
        closeButton = (Button) findViewById(R.id.btnDong);
        scroller = (ScrollView) findViewById(R.id.scroller);
        outputText = (TextView) findViewById(R.id.textOutput);
        quickTextButton = (ImageView) findViewById(R.id.btnQuickText);
        emotionButton = (ImageView) findViewById(R.id.btnEmotion);
        messageText.setText("");

        // assign events here
        messageText.setOnKeyListener(new EmotionChatKeyListener(this));
        // The two tab icons each switch the grid between its two panels. The send and close
        // buttons get no listener here, so callers wire them through getSendChatButton and
        // closeButton.
        quickTextButton.setOnClickListener(new EmotionChatQuickTextClickListener(this));
        emotionButton.setOnClickListener(new EmotionChatSmileyClickListener(this));

        // Each adapter is created once and reused on every switch, so switching tabs does not
        // rebuild its items.
        smileyAdapter = new ChatIconAdapter(context, EmotionChatView.smileys);
        quickTextAdapter = new QuickChatAdapter(context, EmotionChatView.quickTextMessages);

        // Quick text is the starting mode, and this call also sets the shared isQuickTextMode flag
        // to true.
        showQuickTextPanel();

    }

    final void showSmileyPanel() {
        EmotionChatView.isQuickTextMode = false;
        quickTextButton.setColorFilter(null);
        // The active tab's icon is darkened by a brightness filter of -30 while the other icon's
        // filter is cleared. showQuickTextPanel does the reverse.
        emotionButton.setColorFilter(ColorFilters.brightnessFilter(-30));

        smileyGrid.setAdapter(smileyAdapter);
        smileyGrid.setNumColumns(8);

    }

    final void showQuickTextPanel() {
        EmotionChatView.isQuickTextMode = true;
        emotionButton.setColorFilter(null);
        quickTextButton.setColorFilter(ColorFilters.brightnessFilter(-30));

        smileyGrid.setAdapter(quickTextAdapter);
        smileyGrid.setNumColumns(2);

    }

    public GridView getGridEmotion() {
        return smileyGrid;
    }

    public EditText getMessageText() {
        return messageText;
    }

    /**
     * The context is needed to reach the InputMethodManager, so this must not be called after
     * release has cleared it.
     */
    public void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(messageText, 0);
    }

    /**
     * The null check lets this run even if init never assigned the field.
     */
    public void detachKeyListener() {
        if (messageText != null)
            messageText.setOnKeyListener(null);
    }

    /**
     * Each call adds one to appendCount. The caller supplies any line breaks.
     */
    public void appendText(CharSequence text) {
        appendCount++;
        // The scroll is posted rather than run at once, so on the UI thread it takes place after
        // the append below, even though it is requested first.
        scrollToBottom();
        outputText.append(text);
    }

    /**
     * The work goes to EmotionChatScrollTask through the ScrollView's message queue.
     */
    public void scrollToBottom() {
        scroller.post(new EmotionChatScrollTask(EmotionChatView.this));
    }

    /**
     * Clearing the drawable callbacks stops the backgrounds from keeping references to these
     * views. The context is dropped as well, so showKeyboard cannot be used afterwards.
     */
    public void release() {
        // Ensures resources are released during disposal
        this.setOnClickListener(null);
        if (getBackground() != null)
            getBackground().setCallback(null);

        context = null;

        if (sendButton != null) {
            sendButton.setOnClickListener(null);
            if (sendButton.getBackground() != null)
                sendButton.getBackground().setCallback(null);
        }
    }

    public Button getSendChatButton() {
        return sendButton;
    }

}
