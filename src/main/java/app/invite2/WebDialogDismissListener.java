/*
 * Click handler that dismisses the given WebDialog; WebDialog attaches it to its icon view in
 * onDialogCreated.
 */
package app.invite2;

import android.view.View;

// 网页弹窗关闭点击监听：点击关闭按钮时关闭对话框。
public final class WebDialogDismissListener implements View.OnClickListener {

    public final WebDialog dialog;

    public WebDialogDismissListener(final WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
