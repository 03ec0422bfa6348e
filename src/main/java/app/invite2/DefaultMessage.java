/*
 * Share message whose title and toast both use the share_title string, read through the
 * application-wide context rather than the context given to the constructor.
 */
package app.invite2;

import android.content.Context;

import app.AppContext;
import share.MessageBase;
import app.toast.ToastHelper;
import com.qualera.market.R;

public final class DefaultMessage extends MessageBase {

    public DefaultMessage(Context context) {
        super(context);
    }

    @Override
    public final String getTitle() {
        return AppContext.context.getResources().getString(R.string.share_title);
    }

    @Override
    public final void showMessage() {
        ToastHelper.show(AppContext.context.getResources().getString(R.string.share_title));
    }
}
