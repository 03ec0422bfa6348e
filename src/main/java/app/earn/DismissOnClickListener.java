/*
 * Click listener that dismisses the LanguageDialog it holds; LanguageDialog attaches it to its
 * close icon in onDialogCreated.
 */
package app.earn;

import android.view.View;

/**
 * 对话框关闭按钮的点击事件监听器
 */
public final class DismissOnClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public DismissOnClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 仅负责关闭对话框
        dialog.dismiss();
    }
}
