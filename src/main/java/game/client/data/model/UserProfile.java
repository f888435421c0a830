/*
 * Plain data holder with public fields and no behavior, carrying login and store settings.
 */
package game.client.data.model;

import java.util.List;

import app.game.client.model.IapProduct;
import app.game.core.model.LoginInfo;
import com.app.game.model.DialogInfo;
import com.app.game.model.PromotionInfo;

/**
 * The app config loaded at start, with the token-login result once there is one.
 */
public class UserProfile {
    public int minVersion;
    public int cashIn;
    public String sessionToken;
    public String downloadUrl;
    public List<LoginInfo> loginInfos;
    public List<IapProduct> iapProducts;
    public DialogInfo dialog;
    public PromotionInfo promotion;

    /**
     * Only minVersion, cashIn, sessionToken and loginInfos are set here. downloadUrl, iapProducts,
     * dialog and promotion stay null until code assigns them directly.
     */
    public UserProfile(int minVersion, int cashIn, String sessionToken, List<LoginInfo> loginInfos) {
        this.minVersion = minVersion;
        this.cashIn = cashIn;
        this.sessionToken = sessionToken;
        this.loginInfos = loginInfos;
    }
}
