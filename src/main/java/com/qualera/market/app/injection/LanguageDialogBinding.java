/*
 * Holds references to a language dialog's views; the constructor sets them once and callers read
 * the public final fields directly.
 */
package com.qualera.market.app.injection;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the close image and the language list.
 */
public final class LanguageDialogBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;

    public LanguageDialogBinding(LinearLayout linearLayout, ImageView image, RecyclerView recyclerView) {
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
