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

/**
 * Message panel with inbox (tab 1), sent (tab 2) and a write form. Presenter replies come through
 * the LobbyListener callbacks.
 */
public class BoxMessage extends RelativeLayout
    implements LobbyRequest.LobbyListener
{

    Context context;
    LayoutInflater inflater;
    ViewGroup contentPanel;
    ImageView inboxIcon;
    ImageView sentIcon;
    int tab;
    int pageSize;
    private int pageIndex;
    LobbyRequest messagePresenter;
    ArrayList<MessageItem> messageList;
    MessageAdapter messageAdapter;
    EditText contentInput;
    private ImageView writeIcon;
    private ImageView sendButton;
    private int receiverId;

    /**
     * Only this constructor inflates the layout and registers with the presenter. The XML
     * constructor sets only defaults.
     */
    public BoxMessage(Context context1)
    {
        super(context1);
        tab = 1;
        pageSize = 5;
        pageIndex = 1;
        contentInput = null;
        context = context1;
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        initViews();
        initPresenter();
    }

    public BoxMessage(Context context1, AttributeSet attributeset)
    {
        super(context1, attributeset);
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
        ImageView imageview = (ImageView)findViewById(R.id.btn_close);
        sendButton = (ImageView)findViewById(R.id.btn_send);
        inboxIcon.setOnClickListener(new BoxMessageInboxTabClickListener(this));
        sentIcon.setOnClickListener(new BoxMessageSentTabClickListener(this));
        writeIcon.setOnClickListener(new BoxMessageWriteClickListener(this));
        imageview.setOnClickListener(new BoxMessageCloseClickListener(this));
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
        return new RelativeLayout.LayoutParams(-1, -1);
    }

    final void replyToMessage(int i)
    {
        // Only indexes inside the current list are used.
        if(messageList != null && i < messageList.size())
        {
            // Private preferences (mode 0). Gives -1 when the id was never stored.
            int j = context.getSharedPreferences("user_info_chanhd", 0x0).getInt("tamtayid", -1);
            int k;
            // The sent tab uses the message's receiver id. Every other tab uses the stored id.
            if(tab == 2)
                k = messageList.get(i).getReceiverId();
            else
                k = j;
            messagePresenter.sendTriple(k, messageList.get(i).getMessageId(), tab);
        }
    }

    final void selectTab(int i)
    {
        tab = i;
        // Reloads unless that tab's icon is already selected. loadMessageList clears the icons,
        // and BoxMessageUpdateRunnable selects one again when the list arrives.
        if((i != 1 || !inboxIcon.isSelected()) && (i != 2 || !sentIcon.isSelected()))
            loadMessageList();
    }

    final void sendContent()
    {
        // Length is checked before trimming, so text made only of spaces is sent as an empty
        // string.
        if(contentInput != null && contentInput.getText().toString().length() != 0)
        {
            int i = receiverId;
            if(i != -1)
                messagePresenter.sendName(i, contentInput.getText().toString().trim());
        }
    }

    final void clearSelection()
    {
        writeIcon.setSelected(false);
        sentIcon.setSelected(false);
        inboxIcon.setSelected(false);
        // Also hides the send button. Only showWriteMessage shows it again.
        sendButton.setVisibility(8);
    }

    final void loadMessageList()
    {
        clearSelection();
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.message_list_msg, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        TextView textview = (TextView)findViewById(R.id.tv_from);
        ListView listview = (ListView)findViewById(R.id.lv_list);
        String s;
        // Tab 1 gets the first header string, every other tab the second.
        if(tab == 1)
            s = "Từ";
        else
            s = "Tới";
        textview.setText(s);
        listview.setOnItemClickListener(new BoxMessageItemClickListener(this));
        listview.setOnScrollListener(new MessageEndlessScrollListener(this));
        // A new list on each load. BoxMessageUpdateRunnable appends each page to it.
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(context, tab, messageList, messagePresenter);
        listview.setAdapter(messageAdapter);
        // pageIndex is private and only set to 1, so this always asks for the first page of 5.
        messagePresenter.sendFlags(pageIndex, pageSize, tab);
    }

    public void hide()
    {
        setVisibility(8);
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

    private void showMessage(String s)
    {
        ((Activity)context).runOnUiThread(new BoxMessageToastTask(this, s));
    }

    @Override
    public void onCount(int i)
    {
        // s03 (delete) reply: shows the text for code i, then reloads the current list.
        showMessage(ApiConstants.getMessage(i));
        ((Activity)context).runOnUiThread(new BoxMessageReloadIfPositiveTask(this, i));
    }

    /**
     * The task gets the arguments in a new order (l1, s2, s, k, j, i1, s1). i and l are not passed
     * on.
     */
    @Override
    public void onDetails(int i, int j, int k, String s, int l, String s1, String s2, long l1, int i1)
    {
        ((Activity)context).runOnUiThread(new MessageDetailTask(this, l1, s2, s, k, j, i1, s1));
    }

    @Override
    public void onList(int i, List<MessageItem> list)
    {
        ((Activity)context).runOnUiThread(new BoxMessageUpdateRunnable(this, i, list));
    }

    @Override
    public void onStatus(int i)
    {
        // s01 (send) reply: shows the text for code i, then shows the sent list.
        showMessage(ApiConstants.getMessage(i));
        ((Activity)context).runOnUiThread(new BoxMessageSentTabIfPositiveTask(this, i));
    }

    /**
     * Sets tab 1 and marks inbox. loadMessageList then clears all icons until the list reply
     * selects one again.
     */
    public void showInbox()
    {
        setVisibility(0);
        tab = 1;
        inboxIcon.setSelected(true);
        loadMessageList();
    }

    /**
     * Does not change visibility, so the panel must already be shown.
     */
    public void showWriteMessage(String s, int i)
    {
        clearSelection();
        receiverId = i;
        writeIcon.setSelected(true);
        sendButton.setVisibility(0);
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.message_write, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        TextView textview = (TextView)findViewById(R.id.tv_name_receiver);
        ImageView imageview = (ImageView)findViewById(R.id.et_name);
        TextView textview1 = (TextView)findViewById(R.id.et_leng_char);
        contentInput = (EditText)findViewById(R.id.et_content);
        // The watcher gets the et_leng_char view along with this panel.
        contentInput.addTextChangedListener(new BoxMessageTextWatcher(this, textview1));
        imageview.setOnClickListener(new BoxMessageFriendClickListener(this));
        textview.setText(s);
    }



}
