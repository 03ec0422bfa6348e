package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One invite-record row: a ConstraintLayout with the friend's avatar, the friend's invite code,
 * the income earned from the friend and a divider.
 */
public final class BannerCardBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final TextView codeText;
    public final TextView incomeText;
    public final View divider;

    public BannerCardBinding(ConstraintLayout constraintLayout, ImageView avatar, TextView codeText, TextView incomeText, View divider) {
        this.root = constraintLayout;
        this.avatar = avatar;
        this.codeText = codeText;
        this.incomeText = incomeText;
        this.divider = divider;
    }
}
