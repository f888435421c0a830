/*
 * Holds fixed Vietnamese notice texts as shared constants, so every caller shows the same wording
 * for lost connections, duplicate logins and turn, room-owner and table-setting refusals.
 */
package com.mitabex.chanca.util;

public class GameNotices {

    /**
     * These literals are compile-time constants that Java copies into calling classes, so callers
     * must be recompiled after any text edit.
     */
    public static final String serverDisconnectMsg = "Mất kết nối server";
    public static final String kickedMsg = "Tài khoản của bạn bị thoát ra do không chơi trong vòng 5 phút. Mời bạn vào lại";
    public static final String accountInUseMsg = "Tài khoản của bạn đã có người sử dụng để vào game!";
    public static final String notYourTurnMsg = "Không phải lượt của bạn";
    public static final String ownerOnlyMsg = "Bạn chỉ thay đổi được khi là chủ phòng";
    public static final String tableBusyMsg = "Bàn đang chơi bạn không thể cài đặt được";
    /**
     * Refuses settings changes while the table is playing on a timer.
     */
    public static final String tableIdleMsg = "Bàn đang chơi hẹn giờ, bạn không thể cài đặt được";
    public static final String unstableConnMsg = "Kêt nối hiện không ổn định!!!";
    public static final String luckyTimeMsg = "Đã đến giây phút may mắn của bạn rồi. Online và tham chiến tranh tài cùng bạn tại Chắn Thập Thành ngay thôi.";
}
