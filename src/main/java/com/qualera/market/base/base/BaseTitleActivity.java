/*
 * Base for titled presenter screens. It takes its locale from the same stored language as
 * BaseAppActivity. After the base onCreate has set the content view, it binds the optional title
 * bar. setTitle and setTitleText both route text into that bar, posting to the main thread so that
 * background callers can update it.
 */
package com.qualera.market.base.base;

import android.os.Bundle;
import android.view.View;

import com.qualera.market.R;
import com.qualera.market.framework.base.mvi.BaseMVIActivity;

import java.util.Locale;

import app.presenter.Presenter;
import ui.binding.TitleBarBinding;

/**
 * Base of the screens with a title bar and a presenter. The bar is the included view with id
 * titleBar; its back button finishes the screen.
 */
public abstract class BaseTitleActivity extends BaseMVIActivity<Presenter> {

    /**
     * Null when the layout has no title bar, as on the task detail screen.
     */
    public TitleBarBinding titleBar;

    @Override
    public Locale getLocale() {
        return BaseAppActivity.appLocale();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The content view and the presenter exist once super returns.
        super.onCreate(savedInstanceState);
        // Looking the bar up by id lets layouts without the include skip binding, which leaves
        // titleBar null.
        final View titleBarView = findViewById(R.id.titleBar);
        if (titleBarView != null) {
            titleBar = TitleBarBinding.bind(titleBarView);
            titleBar.backButton.setOnClickListener(v -> finish());
        }
    }

    /**
     * A title set through Activity.setTitle shows in the title bar too.
     */
    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);
        setTitleText(String.valueOf(title));
    }

    /**
     * Shows the text in the title bar, on the main thread whichever thread calls; does nothing
     * when the screen has none.
     */
    public final void setTitleText(final String title) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise. setTitle may run before onCreate has bound the bar, so the null check happens
        // inside the block.
        runOnUiThread(() -> {
            if (titleBar != null) {
                titleBar.titleText.setText(title);
            }
        });
    }
}
