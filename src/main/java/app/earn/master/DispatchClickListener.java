/*
 * One click listener serving two actions chosen by type: type 0 closes the payload detail activity
 * with its exit animation, and any other type dismisses the payload web dialog.
 */
package app.earn.master;

import android.view.View;

import app.webdialog.WebDialog;
import com.qualera.market.main.ui.master.MasterDetailActivity;

public final class DispatchClickListener implements View.OnClickListener
{

    public final int type;
    public final Object payload;


    @Override
    public final void onClick(View view)
    {
        switch (type) {
            case 0:
            {
                // The payload must match the type, or the cast fails at click time.
                MasterDetailActivity activity = (MasterDetailActivity) payload;
                activity.exitWithAnimation();
                break;
            }
            default:
            {
                WebDialog dialog = (WebDialog) payload;
                dialog.dismiss();
            }
        }
    }

    public DispatchClickListener(Object payload, int type)
    {
        this.type = type;
        this.payload = payload;
    }
}
