package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One row of the invite list (invite_item_income): the invitee's icon, and their invite code and
 * income in the content block. root and contentLayout are both ConstraintLayouts; root is the
 * first argument.
 */
public final class HeaderCardBinding {
    public final ConstraintLayout root;
    public final ImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final TextView codeText;
    public final TextView incomeText;

    public HeaderCardBinding(ConstraintLayout root, ImageView avatarImage, ConstraintLayout contentLayout, TextView codeText, TextView incomeText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.codeText = codeText;
        this.incomeText = incomeText;
    }
}
