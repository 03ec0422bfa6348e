/*
 * Observer that shows each delivered string, formatted by TextFormatUtil, in the notice text of
 * the activity's header binding, and hides that view when the string is null or empty.
 */
package app.webdialog;

import android.text.TextUtils;
import android.view.View;

import app.contract.ResultHandler;
import app.text.TextFormatUtil;
import com.qualera.market.main.ui.withcoin.WithcoinRecordActivity;

public final class WithcoinTextCallback extends ResultHandler.Observer {

    public final WithcoinRecordActivity activity;

    @Override
    public final void deliver(Object o) {
        // The delivered value must be a String or null; any other type throws ClassCastException.
        String newString = (String) o;
        // Null counts as empty and hides the view.
        if (!TextUtils.isEmpty(newString)) {
            this.activity.headerBinding.noticeText.setVisibility(View.VISIBLE);
            this.activity.headerBinding.noticeText.setText(TextFormatUtil.format(newString));
        } else {
            this.activity.headerBinding.noticeText.setVisibility(View.GONE);
        }
    }

    public WithcoinTextCallback(WithcoinRecordActivity activity) {
        super();
        this.activity = activity;
    }
}
