/*
 * Copies AppConfig.deviceId to the clipboard when a view is long-pressed, and shows a toast only
 * when the copy reports success.
 */
package app.earn;

import android.view.View;

import app.injection.AppConfig;
import com.qualera.market.framework.clipboard.ClipboardUtils;
import app.toast.ToastHelper;
import com.qualera.market.main.ui.my.PrireTiaActivity;

/**
 * 长按复制 deviceId 的监听器
 */
public final class CopyOnLongClickListener implements View.OnLongClickListener {

    public final PrireTiaActivity activity;

    public CopyOnLongClickListener(PrireTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // 复制 deviceId 到剪贴板
        boolean ok = ClipboardUtils.copyText(activity, AppConfig.deviceId);
        if (ok) {
            // 提示复制成功
            ToastHelper.show("copy success");
        }
        // Returning false leaves the long press unconsumed, so the view's own handling of the
        // gesture still runs.
        return false;
    }
}
