/*
 * Click listener that closes the given WithcoinRecordActivity by calling finish on it each time
 * the view it is attached to is clicked.
 */
package app.webdialog;

import android.view.View;

import com.qualera.market.main.ui.withcoin.WithcoinRecordActivity;

public final class WithcoinBackClickListener implements View.OnClickListener {

    public final WithcoinRecordActivity activity;

    public WithcoinBackClickListener(WithcoinRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
