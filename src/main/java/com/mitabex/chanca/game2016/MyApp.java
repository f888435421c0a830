package com.mitabex.chanca.game2016;

import android.app.Application;

import com.mitabex.chanca.R;
import app.game.data.model.LixiLevel;
import game.client.data.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Application class that keeps a static handle to itself, a fixed table of level entries, the
 * session's token, user name and profile, and a boolean flag.
 */
public class MyApp extends Application {
    public static MyApp instance;
    public static List<LixiLevel> levels;
    static {
        // Five levels with ids 1 to 5 and amounts from 100000 to 5000000, kept in ascending order.
        levels = new ArrayList<LixiLevel>();
        levels.add(new LixiLevel(1, R.drawable.a_100_open, R.drawable.a_100_big, 100000, R.drawable.lixi1_sm));
        levels.add(new LixiLevel(2, R.drawable.a_500_open, R.drawable.a_500_big, 500000, R.drawable.lixi2_sm));
        levels.add(new LixiLevel(3, R.drawable.a_1m_open, R.drawable.a_1m_big, 1000000, R.drawable.lixi3_sm));
        levels.add(new LixiLevel(4, R.drawable.a_2m_open, R.drawable.a_2m_big, 2000000, R.drawable.lixi4_sm));
        levels.add(new LixiLevel(5, R.drawable.a_5m_open, R.drawable.a_5m_big, 5000000, R.drawable.lixi5_sm));
    }
    public static int selectedIndex = 0;

    /**
     * Searches levels linearly by id; for example, id 3 returns index 2.
     */
    public int indexOfId(int id) {
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).id == id) return i;
        }
        // An unknown id also returns 0, the same index as the first level.
        return 0;
    }

    public String token;
    public String userName;
    public static long popupShownTime;
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    private UserProfile userProfile;

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
final com.vungle.publisher.VunglePub vungleAds=com.vungle.publisher.VunglePub.getInstance();

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";
    private boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first created instance is stored; a later onCreate leaves the existing one in
        // place.
        if(instance == null) {
            instance = this;
        }
    }

}
