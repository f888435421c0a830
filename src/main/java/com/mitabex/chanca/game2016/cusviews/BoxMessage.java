/*
 * Message panel with inboxIcon (tab 1), sentIcon (tab 2) and writeIcon views above a content area
 * that each view rebuilds. loadMessageList attaches a new list and MessageAdapter and asks the
 * shared LobbyRequest for page 1 with 5 items. LobbyListener callbacks post tasks to the
 * Activity's UI thread, where BoxMessageUpdateRunnable appends each list page and restores the tab
 * highlight. Tapping a row opens that message through the presenter. The write view sends its text
 * to the receiver set by showWriteMessage. Only the one-argument constructor builds the views and
 * the presenter link.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.MessageAdapter;
import com.mitabex.chanca.util.ApiConstants;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.MessageItem;
import app.game.socket.LobbyRequest;

import java.util.ArrayList;
import java.util.List;

public class BoxMessage extends RelativeLayout
    implements LobbyRequest.LobbyListener
{

    Context context;
    LayoutInflater inflater;
    ViewGroup contentPanel;
    ImageView inboxIcon;
    ImageView sentIcon;
    /**
     * Current list tab, 1 or 2. It starts at 1, and BoxMessageUpdateRunnable overwrites it with
     * the tab of each reply.
     */
    int tab;
    int pageSize;
    /**
     * Starts at 1 and this class never changes it, so every list load asks for page 1.
     */
    private int pageIndex;
    LobbyRequest messagePresenter;
    ArrayList<MessageItem> messageList;
    MessageAdapter messageAdapter;
    /**
     * Null until showWriteMessage inflates the write view; sendContent does nothing while it is
     * null.
     */
    EditText contentInput;
    private ImageView writeIcon;
    private ImageView sendButton;
    /**
     * Set only by showWriteMessage, so it is 0 until that runs; sendContent skips the send when it
     * is -1.
     */
    private int receiverId;

    /**
     * context must be set before initViews passes it to ScreenScaler; the presenter is registered
     * after the views exist.
     */
    public BoxMessage(Context context)
    {
        super(context);
        tab = 1;
        pageSize = 5;
        pageIndex = 1;
        contentInput = null;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initPresenter();
    }

    /**
     * Sets only the defaults; views, inflater and presenter stay null, so the other methods need
     * the one-argument constructor.
     */
    public BoxMessage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        tab = 1;
        pageSize = 5;
        pageIndex = 1;
        contentInput = null;
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.message_layout, this, true);
        ScreenScaler.applyScale(context, this, false);
        contentPanel = (ViewGroup)findViewById(R.id.pn_content);
        inboxIcon = (ImageView)findViewById(R.id.iv_box);
        sentIcon = (ImageView)findViewById(R.id.iv_sended);
        writeIcon = (ImageView)findViewById(R.id.iv_write);
        ImageView closeButton = (ImageView)findViewById(R.id.btn_close);
        sendButton = (ImageView)findViewById(R.id.btn_send);
        inboxIcon.setOnClickListener(new BoxMessageInboxTabClickListener(this));
        sentIcon.setOnClickListener(new BoxMessageSentTabClickListener(this));
        writeIcon.setOnClickListener(new BoxMessageWriteClickListener(this));
        closeButton.setOnClickListener(new BoxMessageCloseClickListener(this));
        sendButton.setOnClickListener(new BoxMessageSendClickListener(this));
        setOnTouchListener(new BoxMessageTouchListener(this));
    }

    private void initPresenter()
    {
        messagePresenter = LobbyRequest.getInstance();
        messagePresenter.setListener(this);
    }

    final RelativeLayout.LayoutParams createLayoutParams()
    {
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Opens the tapped row through the presenter, together with the message id and the current
     * tab.
     */
    final void replyToMessage(int position)
    {
        // Only the upper bound is checked, so a position equal to the list size or larger is
        // ignored.
        if(messageList != null && position < messageList.size())
        {
            // Private preferences. Gives -1 when the id was never stored.
            int ownId = context.getSharedPreferences("user_info_chanhd", Context.MODE_PRIVATE).getInt("tamtayid", -1);
            int userId;
            // On tab 2 the id comes from the row, so a row with receiver 7 gives openMessage(7,
            // id, 2). On any other tab the stored id is used, for example 42 gives openMessage(42,
            // id, 1), or -1 if nothing is stored.
            if(tab == 2)
                userId = messageList.get(position).getReceiverId();
            else
                userId = ownId;
            messagePresenter.openMessage(userId, messageList.get(position).getId(), tab);
        }
    }

    /**
     * As in BoxGift, a reload is skipped only when the tab's icon is already selected.
     * loadMessageList clears all icons, so a repeat click before the list reply arrives still
     * reloads.
     */
    final void selectTab(int newTab)
    {
        tab = newTab;
        if((newTab != 1 || !inboxIcon.isSelected()) && (newTab != 2 || !sentIcon.isSelected()))
            loadMessageList();
    }

    /**
     * The length check runs on the untrimmed text, so content of only spaces passes and is sent as
     * an empty string after trim.
     */
    final void sendContent()
    {
        if(contentInput != null && contentInput.getText().toString().length() != 0)
        {
            int uid = receiverId;
            if(uid != -1)
                messagePresenter.sendMessage(uid, contentInput.getText().toString().trim());
        }
    }

    /**
     * This also hides the send button, which only the write view shows.
     */
    final void clearSelection()
    {
        writeIcon.setSelected(false);
        sentIcon.setSelected(false);
        inboxIcon.setSelected(false);
        sendButton.setVisibility(GONE);
    }

    final void loadMessageList()
    {
        clearSelection();
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.message_list_msg, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        TextView headerText = (TextView)findViewById(R.id.tv_from);
        ListView listView = (ListView)findViewById(R.id.lv_list);
        String header;
        // Tab 1 gets the first header text here, while BoxGift gives that text to tab 2.
        if(tab == 1)
            header = "Từ";
        else
            header = "Tới";
        headerText.setText(header);
        listView.setOnItemClickListener(new BoxMessageItemClickListener(this));
        listView.setOnScrollListener(new MessageEndlessScrollListener(this));
        // The list and adapter exist before the request, so BoxMessageUpdateRunnable has a list to
        // append to and an adapter to notify.
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(context, tab, messageList, messagePresenter);
        listView.setAdapter(messageAdapter);
        messagePresenter.loadMessages(pageIndex, pageSize, tab);
    }

    public void hide()
    {
        setVisibility(GONE);
    }

    public void release()
    {
        setOnClickListener(null);
        if(getBackground() != null)
            getBackground().setCallback(null);
        // The callbacks cast context to Activity, so the presenter drops this panel first.
        if(messagePresenter != null)
            messagePresenter.setListener(null);
        context = null;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    private void showMessage(String message)
    {
        ((Activity)context).runOnUiThread(new BoxMessageToastTask(this, message));
    }

    @Override
    public void onMessageDeleted(int code)
    {
        // s03 (delete) reply: shows the text for code, then reloads the current list.
        showMessage(ApiConstants.getMessage(code));
        ((Activity)context).runOnUiThread(new BoxMessageReloadIfPositiveTask(this, code));
    }

    /**
     * The task gets the arguments in a new order (expiryTime, content, senderName, senderId,
     * messageId, index, recipientName). priority and recipientId are not passed on.
     */
    @Override
    public void onDetails(int priority, int messageId, int senderId, String senderName, int recipientId, String recipientName, String content, long expiryTime, int index)
    {
        ((Activity)context).runOnUiThread(new MessageDetailTask(this, expiryTime, content, senderName, senderId, messageId, index, recipientName));
    }

    @Override
    public void onList(int type, List<MessageItem> list)
    {
        ((Activity)context).runOnUiThread(new BoxMessageUpdateRunnable(this, type, list));
    }

    @Override
    public void onMessageSent(int code)
    {
        // s01 (send) reply: shows the text for code, then shows the sent list.
        showMessage(ApiConstants.getMessage(code));
        ((Activity)context).runOnUiThread(new BoxMessageSentTabIfPositiveTask(this, code));
    }

    /**
     * loadMessageList clears the inbox highlight set here right away; it comes back when
     * BoxMessageUpdateRunnable handles the tab 1 reply.
     */
    public void showInbox()
    {
        setVisibility(VISIBLE);
        tab = 1;
        inboxIcon.setSelected(true);
        loadMessageList();
    }

    /**
     * Opens the write view for the given receiver. Unlike showInbox, it does not change the
     * panel's visibility.
     */
    public void showWriteMessage(String name, int uid)
    {
        // clearSelection hides the send button, so it runs before the button is shown again below.
        clearSelection();
        receiverId = uid;
        writeIcon.setSelected(true);
        sendButton.setVisibility(VISIBLE);
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.message_write, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        TextView receiverText = (TextView)findViewById(R.id.tv_name_receiver);
        ImageView friendButton = (ImageView)findViewById(R.id.et_name);
        TextView counterText = (TextView)findViewById(R.id.et_leng_char);
        contentInput = (EditText)findViewById(R.id.et_content);
        // The watcher gets counterText along with this panel and updates it as the text changes.
        contentInput.addTextChangedListener(new BoxMessageTextWatcher(this, counterText));
        friendButton.setOnClickListener(new BoxMessageFriendClickListener(this));
        receiverText.setText(name);
    }



}
