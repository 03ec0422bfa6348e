/*
 * Click handler that dismisses the InviteDialog it was built with; InviteDialog attaches it to its
 * close button.
 */
package app.invite2;

import android.view.View;

// 弹窗关闭点击监听：点击关闭按钮时关闭对话框。
public final class InviteDialogDismissListener implements View.OnClickListener {

    public final InviteDialog dialog;

    public InviteDialogDismissListener(final InviteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
