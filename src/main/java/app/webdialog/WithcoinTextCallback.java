package app.webdialog;

import android.text.TextUtils;
import android.widget.TextView;

import app.contract.ResultHandler;
import app.text.TextFormatUtil;
import com.qualera.market.main.ui.withcoin.WithcoinRecordActivity;

/**
 * Shows the formatted notice when it is non-empty and hides it otherwise.
 */
public final class WithcoinTextCallback extends ResultHandler.Observer {

    public final WithcoinRecordActivity activity;

    @Override
    public final void deliver(Object o) {
        String newString = (String) o;
        // Null counts as empty and hides the view. 0 is VISIBLE and 8 is GONE.
        if (!TextUtils.isEmpty(newString)) {
            ((TextView) this.activity.headerBinding.noticeText).setVisibility(0);
            ((TextView) this.activity.headerBinding.noticeText).setText(TextFormatUtil.format(newString));
        } else {
            ((TextView) this.activity.headerBinding.noticeText).setVisibility(8);
        }
    }

    public WithcoinTextCallback(WithcoinRecordActivity obj) {
        super();
        this.activity = obj;
    }
}
