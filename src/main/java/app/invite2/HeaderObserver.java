/*
 * Fills the invite panel's header from a UserInfo value: the invite income formatted in the user's
 * currency, the invite count and the invite code, which is also stored on the panel. When share
 * data is present it builds the share text and keeps the share image on the panel.
 */
package app.invite2;

import android.text.TextUtils;

import app.contract.ResultHandler;
import app.injection.MoneyFormatter;
import app.model2.ShareInfo;
import app.model2.UserInfo;

public final class HeaderObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public HeaderObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void deliver(Object value) {
        UserInfo info = (UserInfo) value;
        // A null value changes nothing, so the earlier header text stays.
        if (info != null) {
            panel.binding.balanceText.setText(MoneyFormatter.format(info.inviteIncome, info.localCurrency));
            panel.binding.inviteCountText.setText(String.valueOf(info.inviteNum));
            String inviteCode = panel.inviteCode = info.inviteCode;
            panel.binding.inviteCodeText.setText(inviteCode);
            ShareInfo share = info.share;
            if (share != null) {
                // text shared with the invitation, one part per line
                StringBuffer buffer = new StringBuffer();
                // Each non-empty part ends with a newline, so title "A" and url "u" give "A\nu\n",
                // and all parts empty give an empty string.
                if (!TextUtils.isEmpty(share.title)) {
                    buffer.append(share.title);
                    buffer.append("\n");
                }
                if (!TextUtils.isEmpty(share.intro)) {
                    buffer.append(share.intro);
                    buffer.append("\n");
                }
                if (!TextUtils.isEmpty(share.url)) {
                    buffer.append(share.url);
                    buffer.append("\n");
                }
                panel.shareText = buffer.toString();
                panel.shareImageBase64 = share.img;
            }
        }
    }
}
