/*
 * Handles one SmartFox event for ServerActivity when run, branching on the event type. A
 * successful connection triggers login and a failed one shows an error. Extension responses are
 * routed by their cmd string to static ServerActivity handlers along with the params object. A
 * login error is shown and sets suppressNotice, and a lost connection re-initialises the client.
 * Event types with no branch are ignored.
 */
package com.mitabex.chanca.game2016;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.SFSEvent;

class ServerEventRunnable implements Runnable {

    final ServerActivity activity;
    final BaseEvent event;

    ServerEventRunnable(ServerActivity activity, BaseEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // -----------------------------------------------------------
        // Connection was established
        // -----------------------------------------------------------
        if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION)) {

            // The success argument is compared with a boxed true, so anything other than
            // Boolean.TRUE takes the error branch.
            if (event.getArguments().get("success").equals(true)) {
                activity.sendLogin();
            } else {
                activity.showError("M\u00e2\u0301t k\u00ea\u0301t n\u00f4\u0301i \u0111\u00ea\u0301n server!!!");
            }
        }
        // -----------------------------------------------------------
        // Extensions message arrived
        // -----------------------------------------------------------
        else if (event.getType().equals(SFSEvent.EXTENSION_RESPONSE)) {

            String command;

            command = event.getArguments().get("cmd").toString();
            // params is cast to ISFSObject and passed on as is. A cmd that matches none of the
            // five strings is dropped without any message.
            ISFSObject params = (ISFSObject) event.getArguments().get("params");
            System.out.println("The sum is: " + command);

            if (command.equalsIgnoreCase("96"))
                ServerActivity.handleUserInfo(activity, params);
            else if (command.equalsIgnoreCase("13"))
                ServerActivity.showServerMessage(activity, params);
            else if (command.equalsIgnoreCase("-1"))
                ServerActivity.handleTourInfo(activity, params);
            else if (command.equalsIgnoreCase("125"))
                ServerActivity.handleChanVuongState(activity, params);
            else if (command.equalsIgnoreCase("1008"))
                ServerActivity.handleJackpot(activity, params);
        }
        // -----------------------------------------------------------
        // Server returned a login error
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.LOGIN_ERROR)) {

            // The text shown comes from the errorMessage argument, and suppressNotice is raised
            // after it is shown.
            String error = event.getArguments().get("errorMessage").toString();
            activity.showError(error);
            activity.suppressNotice = true;
        }
        // -----------------------------------------------------------
        // Connection was lost
        // -----------------------------------------------------------
        else if (event.getType().equalsIgnoreCase(SFSEvent.CONNECTION_LOST)) {
            System.out.println("on disconnect refresh");
            // A lost connection rebuilds the client through initSmartFox rather than reconnecting
            // the old one.
            activity.initSmartFox();
        }

    }

}
