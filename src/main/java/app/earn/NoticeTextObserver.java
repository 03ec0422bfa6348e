/*
 * Receives ConfigInfo values from the view model's configData and writes their serviceEmail into
 * the fragment's note text; a null value leaves the text as it was.
 */
package app.earn;

import app.contract.ResultHandler;
import app.model2.ConfigInfo;

/**
 * 配置信息观察者，更新提示文本
 */
public final class NoticeTextObserver extends ResultHandler.Observer {

    public final PrireTiaFragment fragment;

    public NoticeTextObserver(PrireTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void deliver(Object value) {
        ConfigInfo configInfo = (ConfigInfo) value;
        // 接收配置信息后，更新提示文本
        if (configInfo != null) {
            fragment.binding.noteText.setText(configInfo.serviceEmail);
        }
    }
}
