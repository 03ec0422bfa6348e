/*
 * A view binding for a row layout. bind casts the row's root to CardView, finds the child with id
 * rowItem and binds it as a ReplyItemBinding, keeping both in final fields for the caller.
 */
package com.qualera.market.app.injection;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ViewBindingUtils;

import com.qualera.market.R;

import ui.binding.ReplyItemBinding;

/**
 * One settings row: the CardView root is the click target and holds one reply item.
 */
public final class KeyboardBinding {
    public final CardView root;
    public final ReplyItemBinding item;

    public KeyboardBinding(CardView root, ReplyItemBinding item) {
        this.root = root;
        this.item = item;
    }

    // Looks up the included item and reports it by name when it is missing.
    public static KeyboardBinding bind(View view) {
        // The root must be a CardView; any other type throws ClassCastException first.
        CardView root = (CardView) view;
        // The search starts at the root view, and a null result means the row layout has no
        // rowItem child.
        View itemView = ViewBindingUtils.findChildViewById(view, R.id.rowItem);
        if (itemView != null) {
            return new KeyboardBinding(root, ReplyItemBinding.bind(itemView));
        }
        // getResourceName gives the id's full package, type and entry name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(R.id.rowItem);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
