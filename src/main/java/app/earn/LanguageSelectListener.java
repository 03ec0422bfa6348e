/*
 * Listener the fragment gives to LanguageDialog; any language pick ends the hosting activity
 * through finishActivity, which skips an activity that is already finishing or destroyed.
 */
package app.earn;

import app.locale.LanguageAdapter;
import app.model2.LanguageOption;

/**
 * 语言选择回调
 */
public final class LanguageSelectListener implements LanguageAdapter.LanguageSelectListener {

    public final PrireTiaFragment fragment;

    public LanguageSelectListener(PrireTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLanguageSelected(LanguageOption language) {
        // 用户选择语言后关闭页面
        fragment.finishActivity();
    }
}
