/*
 * Friend panel with three tab icons and a close button above a content area that each tab switch
 * rebuilds. A load inflates a list layout into the content area, attaches a new list and adapter,
 * and then asks the shared ZoneRequest for page 1 with 5 items. Replies arrive as ZoneListener
 * callbacks, which post tasks to the Activity's UI thread to fill the list or show a message. Only
 * the one-argument constructor builds the views and registers the panel with the presenter.
 * release unregisters it.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mitabex.chanca.R;
import com.mitabex.chanca.adapter.FriendAdapter;
import com.mitabex.chanca.adapter.FriendListAdapter;
import com.mitabex.chanca.util.ApiConstants;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.Friend;
import app.game.socket.ZoneRequest;

import java.util.ArrayList;
import java.util.List;

public class BoxFriendOnline extends RelativeLayout
    implements ZoneRequest.ZoneListener
{

    ImageView newIcon;
    ImageView listIcon;
    ImageView waitingIcon;
    Context context;
    private LayoutInflater inflater;
    private ViewGroup contentPanel;
    /**
     * Holds the tab value last passed to loadRequestList, which is also sent with loadTabPage;
     * showNewFriends passes 0.
     */
    int currentTab;
    int pageSize;
    /**
     * Starts at 1 and nothing in this class changes it, so every load from here asks for page 1.
     */
    private int pageIndex;
    ZoneRequest friendPresenter;
    /**
     * Backing list for the adapter made by the last load; each load replaces it with a new empty
     * list, which drops earlier pages.
     */
    ArrayList<Friend> friends;
    FriendAdapter listAdapter;
    FriendListAdapter friendAdapter;

    /**
     * context must be set before initViews, because initViews passes it to ScreenScaler; the
     * presenter is registered last, once the views exist.
     */
    public BoxFriendOnline(Context context)
    {
        super(context);
        pageSize = 5;
        pageIndex = 1;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initPresenter();
    }

    /**
     * Sets only the paging defaults; views, inflater, context and presenter stay null, so the show
     * and load methods need an instance built with the one-argument constructor.
     */
    public BoxFriendOnline(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        pageSize = 5;
        pageIndex = 1;
    }

    private void initViews()
    {
        // With attachToRoot set to true, the layout's views become children of this panel, so
        // findViewById on this panel finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.friend_layout, this, true);
        ScreenScaler.applyScale(context, this, false);
        contentPanel = (ViewGroup)findViewById(R.id.pn_content);
        newIcon = (ImageView)findViewById(R.id.iv_new_friend);
        waitingIcon = (ImageView)findViewById(R.id.iv_waitting_friend);
        listIcon = (ImageView)findViewById(R.id.iv_list_friend);
        ImageView closeButton = (ImageView)findViewById(R.id.btn_close);
        waitingIcon.setOnClickListener(new BoxFriendOnlineWaitingTabClickListener(this));
        newIcon.setOnClickListener(new BoxFriendOnlineNewTabClickListener(this));
        listIcon.setOnClickListener(new BoxFriendOnlineListTabClickListener(this));
        closeButton.setOnClickListener(new BoxFriendOnlineCloseListener(this));
        setOnTouchListener(new BoxFriendOnlineTouchListener(this));
    }

    private void initPresenter()
    {
        friendPresenter = ZoneRequest.getInstance();
        // From here on, this panel receives the presenter's ZoneListener callbacks until release
        // clears them.
        friendPresenter.setListener(this);
    }

    final void hide()
    {
        setVisibility(GONE);
    }

    private RelativeLayout.LayoutParams createLayoutParams()
    {
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    final void loadFriendList()
    {
        // Clearing first removes the previous tab's list, so the id lookups below reach the views
        // of the layout added next.
        contentPanel.removeAllViews();
        // The layout is inflated with no parent, so the params from its root are ignored;
        // createLayoutParams supplies match-parent params instead.
        View view = inflater.inflate(R.layout.friend_list_friend, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        Button searchButton = (Button)findViewById(R.id.btn_search);
        EditText searchInput = (EditText)findViewById(R.id.et_search);
        ListView listView = (ListView)findViewById(R.id.lv_list);
        listView.setOnScrollListener(new BoxFriendOnlineFriendScrollListener(this));
        searchButton.setOnClickListener(new BoxFriendOnlineSearchClickListener(this, searchInput));
        // The list and adapter are set up before the page request, so the reply task always has a
        // list and adapter to fill.
        friends = new ArrayList<>();
        friendAdapter = new FriendListAdapter(context, friends, friendPresenter);
        listView.setAdapter(friendAdapter);
        friendPresenter.loadFriendListPage(pageIndex, pageSize);
    }

    /**
     * Each show method calls this before selecting its own icon, so only one tab appears selected.
     */
    final void clearSelection()
    {
        listIcon.setSelected(false);
        newIcon.setSelected(false);
        waitingIcon.setSelected(false);
    }

    public void showFriendList()
    {
        clearSelection();
        listIcon.setSelected(true);
        loadFriendList();
        setVisibility(VISIBLE);
    }

    public void showNewFriends()
    {
        clearSelection();
        newIcon.setSelected(true);
        // The new-friends view is loadRequestList with tab 0.
        loadRequestList(0);
        setVisibility(VISIBLE);
    }

    public void release()
    {
        setOnClickListener(null);
        if(getBackground() != null)
            getBackground().setCallback(null);
        // The callbacks below cast context to Activity, so the presenter drops this panel first.
        if(friendPresenter != null)
            friendPresenter.setListener(null);
        context = null;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    /**
     * Follows the same steps as loadFriendList, but with another layout, a FriendAdapter that also
     * gets the tab value, and loadTabPage in place of loadFriendListPage; no search box is wired
     * here.
     */
    final void loadRequestList(int tab)
    {
        currentTab = tab;
        contentPanel.removeAllViews();
        View view = inflater.inflate(R.layout.friend_list_new, null);
        ScreenScaler.applyScale(context, view, false);
        contentPanel.addView(view, createLayoutParams());
        ListView listView = (ListView)findViewById(R.id.lv_list);
        listView.setOnScrollListener(new BoxFriendOnlineRequestScrollListener(this));
        friends = new ArrayList<>();
        listAdapter = new FriendAdapter(context, friends, friendPresenter, tab);
        listView.setAdapter(listAdapter);
        friendPresenter.loadTabPage(pageIndex, pageSize, currentTab);
    }

    /**
     * Posts through the Activity so that any thread can call it; context must be a non-null
     * Activity, which release breaks by setting it to null.
     */
    private void showMessage(String message)
    {
        ((Activity)context).runOnUiThread(new BoxFriendOnlineToastTask(this, message));
    }

    /**
     * Status changes are ignored by this panel.
     */
    @Override
    public void onFriendStatus(int userId, int state)
    {
    }

    @Override
    public void onFriendFound(int code, Friend friend)
    {
        // A null friend means failure, and code picks the message text.
        if(friend != null)
        {
            // The adapter is updated and redrawn on the UI thread.
            ((Activity)context).runOnUiThread(new BoxFriendOnlineUpdateTask(this, friend));
        } else
        {
            showMessage(ApiConstants.getMessage(code));
        }
    }

    @Override
    public void onTabPage(int tab, List<Friend> list)
    {
        ((Activity)context).runOnUiThread(new FriendListUpdateRunnable(this, tab, list));
    }

    @Override
    public void onFriendListPage(List<Friend> list)
    {
        // Appends to the list from the last load on the UI thread, so pages add up until a tab
        // reload.
        ((Activity)context).runOnUiThread(new BoxFriendOnlineRefreshTask(this, list));
    }

    @Override
    public void onFriendAccepted(int userId, int code)
    {
        // Handled exactly like onFriendRejected with 0 as the third value.
        onFriendRejected(userId, code, 0);
    }

    @Override
    public void onFriendRejected(int userId, int code, int state)
    {
        // code is both the message code and the value passed to the index task.
        showMessage(ApiConstants.getMessage(code));
        ((Activity)context).runOnUiThread(new BoxFriendOnlineReloadTabIfPositiveTask(this, code));
    }

    @Override
    public void onFriendRemoved(int userId, int code, int state)
    {
        // code is both the message code and the value the refresh task checks.
        showMessage(ApiConstants.getMessage(code));
        ((Activity)context).runOnUiThread(new BoxFriendOnlineRefreshIfPositiveTask(this, code));
    }

    @Override
    public void onFriendAdded(int userId, int code, int state)
    {
    }


}
