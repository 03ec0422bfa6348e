package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualera.market.main.widget.GradientTextView;
import com.qualera.market.main.widget.InvitationRankTopView;

/**
 * Holds the views of a ranking layout, including the top-rank view and a gradient text view.
 * Some views are held under two names, one for each set of callers.
 */
public final class RankingBinding {
    public final Button button;
    public final ConstraintLayout card;
    /**
     * The same view as card, which BitmapSizeCallback places over the banner.
     */
    public final ConstraintLayout footerView;
    public final CardView cardView;
    /**
     * The same view as cardView, under the name InviteFragment reads.
     */
    public final CardView card3;
    public final InvitationRankTopView rankTopView;
    public final ImageView bannerImage;
    public final View holderFrame;
    public final LinearLayout rewardLayout;
    public final LinearLayout secondColumn;
    public final LinearLayout thirdColumn;
    public final LinearLayout fourthColumn;
    public final GradientTextView gradientText;
    public final TextView balanceText;
    public final TextView inviteCountText;
    public final TextView rewardTitleText;
    public final TextView label4;
    public final TextView rewardAmountText;
    public final TextView label6;
    /**
     * The same view as label6, under the name HeaderObserver reads.
     */
    public final TextView inviteCodeText;

    /**
     * Arguments bind by position; the four LinearLayouts and six TextViews share types, so a
     * swapped order compiles but binds wrong views.
     */
    public RankingBinding(RelativeLayout relativeLayout, Button button, ConstraintLayout card, CardView cardView, InvitationRankTopView rankTopView, ImageView bannerImage, View holderFrame, LinearLayout rewardLayout, LinearLayout secondColumn, LinearLayout thirdColumn, LinearLayout fourthColumn, GradientTextView gradientText, TextView balanceText, TextView inviteCountText, TextView rewardTitleText, TextView label4, TextView rewardAmountText, TextView label6) {
        this.button = button;
        this.card = card;
        this.footerView = card;
        this.cardView = cardView;
        this.card3 = cardView;
        this.rankTopView = rankTopView;
        this.bannerImage = bannerImage;
        this.holderFrame = holderFrame;
        this.rewardLayout = rewardLayout;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.fourthColumn = fourthColumn;
        this.gradientText = gradientText;
        this.balanceText = balanceText;
        this.inviteCountText = inviteCountText;
        this.rewardTitleText = rewardTitleText;
        this.label4 = label4;
        this.rewardAmountText = rewardAmountText;
        this.label6 = label6;
        this.inviteCodeText = label6;
    }
}
