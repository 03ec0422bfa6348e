/*
 * Handles a language pick from the dialog's adapter by closing the dialog, queuing ShowTabTask on
 * the main looper, and then forwarding the choice to the listener the dialog was built with, if
 * there is one.
 */
package app.earn;

import android.os.Handler;
import android.os.Looper;

import app.priretia.nav.ShowTabTask;
import app.locale.LanguageAdapter;
import app.model2.LanguageOption;

/**
 * 语言选择回调：关闭对话框后再通知外部监听器
 */
public final class DismissAndNotifyCallback implements LanguageAdapter.LanguageSelectListener {

    public final LanguageDialog dialog;

    public DismissAndNotifyCallback(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLanguageSelected(LanguageOption language) {
        LanguageDialog languageDialog = dialog;
        // post only queues ShowTabTask, so when this runs on the main thread the task runs after
        // the forwarded callback below has returned.
        languageDialog.dismiss();
        // 在主线程执行 ShowTabTask
        new Handler(Looper.getMainLooper()).post(ShowTabTask.instance);
        // 将事件透传给外部监听器
        LanguageAdapter.LanguageSelectListener listener = languageDialog.listener;
        if (listener != null) {
            listener.onLanguageSelected(language);
        }
    }
}
