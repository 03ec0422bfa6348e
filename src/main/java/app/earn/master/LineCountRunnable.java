/*
 * Toggles the fold button of RewardHomeFragment by the content text's line count: under two lines
 * the text and its "more" label show and the button is hidden, otherwise both texts are hidden and
 * the button shows.
 */
package app.earn.master;

import android.view.View;

/**
 * 【功能】根据文本行数切换展开按钮的显示
 */
public final class LineCountRunnable
        implements Runnable
{

    public final RewardHomeFragment owner;

    public LineCountRunnable(RewardHomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        RewardHomeFragment fragment = owner;
        if (fragment.binding.contentText.getLineCount() < 2) {
            fragment.binding.contentText.setVisibility(View.VISIBLE);
            fragment.binding.moreText.setVisibility(View.VISIBLE);
            fragment.binding.foldButton.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps both texts taking up their layout space.
            fragment.binding.contentText.setVisibility(View.INVISIBLE);
            fragment.binding.moreText.setVisibility(View.INVISIBLE);
            fragment.binding.foldButton.setVisibility(View.VISIBLE);
        }
    }
}
