// Stand-in for the Vungle publisher SDK's com.vungle.publisher.VunglePub (host: video ads).
// No ad is ever playable: isAdPlayable is false and playAd tells the listeners so.
package com.vungle.publisher;

import java.util.ArrayList;
import java.util.List;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public static VunglePub getInstance() {
        return instance;
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public void addEventListeners(EventListener... eventListeners) {
        for (EventListener listener : eventListeners) {
            listeners.add(listener);
        }
    }

    public boolean isAdPlayable() {
        return false;
    }

    public void playAd(AdConfig config) {
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.onAdUnavailable("No ad is available");
        }
    }
}
