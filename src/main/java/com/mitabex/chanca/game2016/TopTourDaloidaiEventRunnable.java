/*
 * Wraps one SmartFox event for the tour ranking screen, and run() acts on its type. Only two types
 * do anything: a CONNECTION whose success is true calls the activity's login, and any
 * EXTENSION_RESPONSE hands its params object to showTourRanking. LOGIN is only logged, and the
 * other types are ignored. Unlike TopTourChanVuongEventRunnable, it has no branch for a particular
 * command.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.SFSEvent;

/**
 * Handles SmartFox events for the tour ranking screen. It must run on the UI thread because it
 * reaches into the activity.
 */
class TopTourDaloidaiEventRunnable implements Runnable {

    final TopTourDaloidaiActivity activity;
    final BaseEvent event;

    TopTourDaloidaiEventRunnable(TopTourDaloidaiActivity activity, BaseEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {

        // The type is read again for each comparison below, and only the first matching branch
        // runs.
        Log.d("type ", event.getType());

        // -----------------------------------------------------------
        // Connection was established
        // -----------------------------------------------------------
        if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION)) {
            // equals(true) matches a boxed Boolean true. If "success" is absent, this throws
            // NullPointerException. A failed connection is ignored here.
            if (event.getArguments().get("success").equals(true)) {
                // login is called only after a connection reports success, so a failed connection
                // never starts a login here.
                activity.login();
            }
        }

        // -----------------------------------------------------------
        // Connection was lost, no reconnection
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION_LOST)) {
        }

        // -----------------------------------------------------------
        // Login succeeded
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN)) {
            Log.d("login", "sucess");
        }

        // -----------------------------------------------------------
        // Server returned a login error, ignored here
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN_ERROR)) {
        }

        // -----------------------------------------------------------
//		Extensions message arrived
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.EXTENSION_RESPONSE)) {

            // Every extension response is passed to showTourRanking, whatever its cmd. cmd is only
            // logged.
            String command;

            // toString() throws NullPointerException if the response has no cmd argument, and then
            // showTourRanking is never reached.
            command = event.getArguments().get("cmd").toString();
            // The cast throws ClassCastException when params holds another type. A missing params
            // arrives here as null.
            ISFSObject params = (ISFSObject) event.getArguments().get("params");
            System.out.println("The sum is: " + command);

            // params goes to showTourRanking without a null check.
            activity.showTourRanking(params);

        }

    }
}
