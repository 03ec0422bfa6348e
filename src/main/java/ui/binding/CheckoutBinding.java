/*
 * Groups the views of a checkout screen built on a RelativeLayout: pay and cancel buttons, title,
 * price, total, discount and note texts, two keyboard bindings and a paired item binding. Callers
 * build it once from views they have already found and then read the public final fields. Nothing
 * here looks views up or changes them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualera.market.main.widget.GradientTextView;

import com.qualera.market.app.injection.KeyboardBinding;

/**
 * Holds nested bindings as well as views; itemBinding contains two ReplyItemBinding
 * instances.
 */
public final class CheckoutBinding {
    public final Button payButton;
    public final Button cancelButton;
    public final ImageView image;
    public final KeyboardBinding keyboard1;
    public final KeyboardBinding keyboard2;
    /**
     * Left item, right item and their divider are all reached through this one field.
     */
    public final PairedItemBinding itemBinding;
    public final View bottomView;
    public final TextView titleText;
    /**
     * A GradientTextView rather than a plain TextView, so callers use that widget's own type here.
     */
    public final GradientTextView gradientText;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView noteText;
    public final View statusBarView;

    /**
     * The two Button, KeyboardBinding and View arguments each bind by position, so a swapped pair
     * compiles but binds the wrong views.
     */
    public CheckoutBinding(RelativeLayout relativeLayout, Button payButton, Button cancelButton, ImageView image, KeyboardBinding keyboard1, KeyboardBinding keyboard2, PairedItemBinding itemBinding, View bottomView, TextView titleText, GradientTextView gradientText, TextView priceText, TextView totalText, TextView discountText, TextView noteText, View statusBarView) {
        // The relativeLayout argument is not stored, so code holding only this binding has no
        // reference to the screen's root.
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.image = image;
        this.keyboard1 = keyboard1;
        this.keyboard2 = keyboard2;
        this.itemBinding = itemBinding;
        this.bottomView = bottomView;
        this.titleText = titleText;
        this.gradientText = gradientText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.noteText = noteText;
        this.statusBarView = statusBarView;
    }
}
