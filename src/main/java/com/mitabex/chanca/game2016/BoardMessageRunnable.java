/*
 * Routes one board message to a BoardActivity notice method, chosen by its numeric type, when run.
 * The type, text and code are fixed at construction, so the runnable can be queued and handled
 * later. Some branches also check the message text or activity.serverId. Any type without a case
 * falls back to showWarning.
 */
package com.mitabex.chanca.game2016;

class BoardMessageRunnable implements Runnable {
    final int type;
    final String message;
    final BoardActivity activity;
    final int code;

    BoardMessageRunnable(BoardActivity activity, int type, String message, int code) {
        this.activity = activity;
        this.type = type;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // Only type 22 uses code. The other cases pass message alone or ignore it.
        switch (type) {
        case 22:
        {
            activity.showPlayerAction(code, message);
            break;
        }
        case 0:
            // Two fixed phrases go to a warning, and a third goes to a dialog shown with false.
            // Any other type-0 text becomes a deduct notice, or a confirm notice when serverId is
            // 6.
            if (message.contains("Bạn đã xin thôi hết ván")
                    || message.contains("Bạn đã hủy xin thôi thành công"))
                activity.showWarning(message);
            else if (message.contains("vào phòng do trùng ip")) {
                activity.showDialogMessage(message, false);
            }
            else {
                if (activity.serverId != 6 ) {
                    activity.showDeductNotice(message);
                } else
                    activity.showConfirmNotice(message);
            }
            break;
        case 19:
        case 20:
            // When serverId is 6, types 19 and 20 show nothing at all.
            if (activity.serverId != 6)
                activity.showDialogMessage(message, false);
            break;
        case 38:
            activity.showDialogMessage(message, true);
            break;
        case 31:
            activity.showWarning(message);
            break;
        case 27:
            // Type 27 ignores message and always shows the same fixed text.
            activity.showWarning("Tr\u00ecnh l\u00e0ng ch\u1ea1m ch\u1eafn");
            break;
        case 34:
            activity.showRechargeNotice(message);
            break;

        case 37:
            activity.showStartNotice(message);
            break;

        case 36: // Giai dau chuan bi bat dau
            if (message.contains("Giải đấu chuẩn bị bắt đầu")) {
                activity.showWarning(message);
            } else
                activity.showConfirmNotice(message);
            break;
        case 39:
            activity.showToast(message, true);
            break;
        // Types 41 and 42 reset MyApp.popupShownTime to -1 before showing the exit message.
        case 42:
        case 41:
            MyApp.popupShownTime = -1L;
            activity.showLeaveNotice(message);
            break;

        default:
            activity.showWarning(message);
            break;
        }
    }
}
