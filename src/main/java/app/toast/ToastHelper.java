/*
 * Shows short toasts from any thread by sending the text to a handler on the main looper, which
 * then drops a repeat of the last shown message that arrives within two seconds.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppContext;

public final class ToastHelper {

    /**
     * Inside this class these are read and written only in handleMessage on the main thread, so
     * the check and update there need no locking.
     */
    public static String lastMessage;
    public static long lastShownAt;

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String message = (String) msg.obj;
                    // For example, a message shown at 1000 ms and sent again at 2500 ms is
                    // dropped, while one sent at 3100 ms is shown; a dropped repeat does not move
                    // lastShownAt forward.
                    if (TextUtils.equals(message, lastMessage) && (System.currentTimeMillis() - lastShownAt < 2000)) {
                        // 2秒内同样的Toast不显示
                        return;
                    }
                    Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show();
                    lastMessage = message;
                    lastShownAt = System.currentTimeMillis();
                    break;

            }
        }
    };

    public static void show(String msg) {
        // obtainMessage takes a Message from the shared pool, and what=1 routes it to the toast
        // case in handleMessage.
        handler.obtainMessage(1, msg).sendToTarget();
    }

}
