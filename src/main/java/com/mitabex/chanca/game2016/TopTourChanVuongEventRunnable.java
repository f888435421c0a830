/*
 * Wraps one SmartFox event for the top tour screen and acts on its type. A successful CONNECTION
 * triggers the activity's login, LOGIN is only logged, and CONNECTION_LOST and LOGIN_ERROR do
 * nothing. EXTENSION_RESPONSE passes its params to showRoomList and, for command "1010", also to
 * showJackpot. The event is fixed at construction, so each event needs its own runnable.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.SFSEvent;

/**
 * Handles SmartFox events for the top tour screen.
 */
class TopTourChanVuongEventRunnable implements Runnable {
    final TopTourChanVuongActivity activity;
    final BaseEvent event;

    TopTourChanVuongEventRunnable(TopTourChanVuongActivity a, BaseEvent e) {
        activity = a;
        event = e;
    }

    @Override
    public void run() {
        Log.d("type ", event.getType());
        // Types are compared ignoring case, in this order, and at most one branch runs.
        if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION)) {
            // Logs in only when success equals Boolean true. A failed connection does nothing
            // here.
            if (event.getArguments().get("success").equals(true)) {

                activity.login();

            }

        } else if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION_LOST)) {

        } else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN)) {

            Log.d("login", "sucess");

        } else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN_ERROR)) {

        } else if (event.getType().equalsIgnoreCase(SFSEvent.EXTENSION_RESPONSE)) {
            // Extension responses carry a command string and an SFS object of parameters.
            String cmd = event.getArguments().get("cmd").toString();

            // The cast throws ClassCastException if params holds anything other than an
            // ISFSObject.
            ISFSObject params = (ISFSObject) event.getArguments().get("params");

            System.out.println("The sum is: " + cmd);


            // The room list is refreshed for every command. Command 1010 also updates the jackpot
            // from the same params.
            activity.showRoomList(params);

            // The match ignores case, and any other command only refreshes the room list.
            if (cmd.equalsIgnoreCase("1010")) {

                activity.showJackpot(params);

                System.out.println("toptour");
            }

        }
    }
}
