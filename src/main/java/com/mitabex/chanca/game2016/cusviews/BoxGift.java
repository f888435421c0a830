/*
 * Gift panel with a send form and two gift lists (tabs 1 and 2), switched by three icons above a
 * content area that each view rebuilds. A list load attaches a new list and GiftListAdapter and
 * asks the shared TaskRequest for page 1 with 5 items for the current tab. Replies come back as
 * TaskListener callbacks that post tasks to the Activity's UI thread. showSendGift opens the form
 * and records the receiver, and confirmGift turns the form into an r_confirm_gift event that it
 * hands to the presenter. Only the one-argument constructor builds the views and the presenter
 * link.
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
import com.mitabex.chanca.adapter.GiftListAdapter;
import com.mitabex.chanca.util.ApiConstants;
import com.mitabex.chanca.util.ScreenScaler;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import app.buildconfig.model.GiftRecord;
import app.game.socket.TaskRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

public class BoxGift extends RelativeLayout
    implements TaskRequest.TaskListener
{

    Context context;
    private LayoutInflater inflater;
    private ViewGroup contentPanel;
    ImageView sendIcon;
    ImageView sentIcon;
    ImageView receivedIcon;
    /**
     * Current list tab, which starts at 1: tab 1 goes with sentIcon and tab 2 with receivedIcon,
     * and the value picks the header text and the adapter mode.
     */
    int tab;
    int pageSize;
    /**
     * Starts at 1 and this class never changes it, so every list load asks for page 1.
     */
    private int pageIndex;
    TaskRequest giftPresenter;
    ArrayList<GiftRecord> giftList;
    GiftListAdapter giftAdapter;
    /**
     * Null until showSendGift inflates the form; after a tab switch it still points at the last
     * form's field.
     */
    private EditText quantityInput;
    private ImageView sendButton;
    private TextView receiverName;
    /**
     * Set only by showSendGift, so it is 0 until that runs; confirmGift skips the send when it is
     * -1.
     */
    private int receiverId;

    /**
     * context must be set before initViews passes it to ScreenScaler; the presenter is registered
     * after the views exist.
     */
    public BoxGift(Context context)
    {
        super(context);
        tab = 1;
        pageSize = 5;
        pageIndex = 1;
        quantityInput = null;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initPresenter();
    }

    /**
     * Sets only the defaults; views, inflater and presenter stay null, so the other methods need
     * the one-argument constructor.
     */
    public BoxGift(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        tab = 1;
        pageSize = 5;
        pageIndex = 1;
        quantityInput = null;
    }

    private void initViews()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.gift_layout, this, true);
        ScreenScaler.applyScale(context, this, false);
        contentPanel = (ViewGroup)findViewById(R.id.pn_content);
        sendIcon = (ImageView)findViewById(R.id.iv_send_gift);
        sentIcon = (ImageView)findViewById(R.id.iv_list_sended);
        receivedIcon = (ImageView)findViewById(R.id.iv_list_received);
        ImageView closeButton = (ImageView)findViewById(R.id.btn_close);
        sendButton = (ImageView)findViewById(R.id.btn_send);
        sendIcon.setOnClickListener(new ShowSendGiftListener(this));
        sentIcon.setOnClickListener(new SelectTabOneListener(this));
        receivedIcon.setOnClickListener(new SelectTabTwoListener(this));
        closeButton.setOnClickListener(new HideGiftListener(this));
        sendButton.setOnClickListener(new ConfirmGiftListener(this));
        setOnTouchListener(new ConsumeGiftTouchListener(this));
    }

    private void initPresenter()
    {
        giftPresenter = TaskRequest.getInstance();
        giftPresenter.setListener(this);
    }

    private RelativeLayout.LayoutParams createLayoutParams()
    {
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The tab is stored even when no reload follows. A reload is skipped only when the tab's own
     * icon is already selected: selectTab(1) with sentIcon selected does nothing more, while
     * selectTab(2) in the same state reloads, and so does any value other than 1 or 2.
     */
    final void selectTab(int newTab)
    {
        tab = newTab;
        if((newTab != 1 || !sentIcon.isSelected()) && (newTab != 2 || !receivedIcon.isSelected()))
            loadGiftList();
    }

    /**
     * This also hides the send button, which only the send form shows.
     */
    final void clearSelection()
    {
        sendIcon.setSelected(false);
        receivedIcon.setSelected(false);
        sentIcon.setSelected(false);
        sendButton.setVisibility(GONE);
    }

    private void loadGiftList()
    {
        clearSelection();
        // Removing the old content first makes the id lookups below find the newly added list
        // layout.
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.gift_list_gift, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        TextView headerText = (TextView)findViewById(R.id.tv_from);
        ListView listView = (ListView)findViewById(R.id.lv_list);
        String header;
        // Tab 2 gets the first header text; any other tab gets the second.
        if(tab == 2)
            header = "Từ";
        else
            header = "Tới";
        headerText.setText(header);
        listView.setOnScrollListener(new GiftEndlessScrollListener(this));
        // The list and adapter exist before the request, so the reply task has something to append
        // to.
        giftList = new ArrayList<>();
        giftAdapter = new GiftListAdapter(context, tab, giftList);
        listView.setAdapter(giftAdapter);
        giftPresenter.loadGifts(pageIndex, pageSize, tab);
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
        if(giftPresenter != null)
            giftPresenter.setListener(null);
        context = null;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    /**
     * Reads the quantity and receiver from the last send form and builds an event from them.
     */
    final void confirmGift()
    {
        // Nothing is sent while the form is not shown, the quantity is empty or not an int, or the
        // receiver id is -1.
        if(quantityInput != null && quantityInput.getText().toString().length() != 0)
        {
            int uid = receiverId;
            if(uid != -1)
            {
                int money = 0;
                try
                {
                    // A non-numeric or out-of-range quantity is caught and reported, and nothing is
                    // sent.
                    money = Integer.parseInt(quantityInput.getText().toString());
                }
                catch(NumberFormatException e)
                {
                    showMessage(ApiConstants.getMessage(-23));
                    return;
                }
                Map<String, Object> args = new HashMap<>();
                // The event has the same shape as a SmartFoxServer extension response: type
                // extensionResponse, with cmd and params keys in the argument map.
                ISFSObject params = new SFSObject();
                params.putInt("uid", uid);
                params.putInt("money", money);
                // The receiver name is trimmed, but the quantity text is not trimmed before
                // parsing.
                params.putUtfString("name", receiverName.getText().toString().trim());
                args.put("cmd", "r_confirm_gift");
                args.put("params", params);
                BaseEvent event = new BaseEvent("extensionResponse", args);
                // The event is handed to the presenter, not sent from this class.
                giftPresenter.forwardEvent(event);
            }
        }
    }

    private void showMessage(String message)
    {
        ((Activity)context).runOnUiThread(new ShowToastRunnable(this, message));
    }

    @Override
    public void onTransferResult(int code)
    {
        // Shows the text for code, then passes code to the error task.
        showMessage(ApiConstants.getMessage(code));
        ((Activity)context).runOnUiThread(new SelectTabOneIfPositiveRunnable(this, code));
    }

    @Override
    public void onGiftList(int type, List<GiftRecord> list)
    {
        ((Activity)context).runOnUiThread(new GiftListUpdateRunnable(this, type, list));
    }

    /**
     * Opens the send form for the given receiver. It also makes the panel visible, which the list
     * views leave to their callers.
     */
    public void showSendGift(String name, int uid)
    {
        // clearSelection hides the send button, so it has to run before the button is shown again
        // below.
        clearSelection();
        setVisibility(VISIBLE);
        receiverId = uid;
        sendIcon.setSelected(true);
        sendButton.setVisibility(VISIBLE);
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.gift_send, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        // From here on confirmGift treats the form as shown, because quantityInput is no longer
        // null.
        quantityInput = (EditText)findViewById(R.id.et_quan);
        receiverName = (TextView)findViewById(R.id.tv_name_receiver);
        ((ImageView)findViewById(R.id.et_name)).setOnClickListener(new ShowFriendGiftListener(this));
        receiverName.setText(name);
    }



}
