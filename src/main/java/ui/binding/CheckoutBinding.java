package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualera.market.main.widget.GradientTextView;

import app.injection.IncludedBinding;

/**
 * Holds nested bindings as well as views; pairedItemBinding contains two ReplyItemBinding
 * instances.
 */
public final class CheckoutBinding {
    public final Button button;
    public final Button button2;
    public final ImageView imageView;
    public final IncludedBinding includedBinding;
    public final IncludedBinding includedBinding2;
    public final PairedItemBinding pairedItemBinding;
    public final View view;
    public final TextView textView;
    public final GradientTextView gradientTextView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final View view2;

    /**
     * The two Button, IncludedBinding and View arguments each bind by position, so a swapped pair
     * compiles but binds the wrong views.
     */
    public CheckoutBinding(RelativeLayout relativeLayout, Button button, Button button2, ImageView imageView, IncludedBinding includedBinding, IncludedBinding includedBinding2, PairedItemBinding pairedItemBinding, View view, TextView textView, GradientTextView gradientTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
        this.button = button;
        this.button2 = button2;
        this.imageView = imageView;
        this.includedBinding = includedBinding;
        this.includedBinding2 = includedBinding2;
        this.pairedItemBinding = pairedItemBinding;
        this.view = view;
        this.textView = textView;
        this.gradientTextView = gradientTextView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view2 = view2;
    }
}
