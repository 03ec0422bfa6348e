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
 */
public final class RankingBinding {
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final InvitationRankTopView rankTopView;
    public final ImageView imageView;
    public final View view;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final GradientTextView gradientTextView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * Arguments bind by position; the four LinearLayouts and six TextViews share types, so a
     * swapped order compiles but binds wrong views.
     */
    public RankingBinding(RelativeLayout relativeLayout, Button button, ConstraintLayout constraintLayout, CardView cardView, InvitationRankTopView rankTopView, ImageView imageView, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, GradientTextView gradientTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.rankTopView = rankTopView;
        this.imageView = imageView;
        this.view = view;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.gradientTextView = gradientTextView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}
