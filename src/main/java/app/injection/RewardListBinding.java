/*
 * Gives code the list container and its RecyclerView, so a screen can set an adapter on
 * recyclerView and add root to its view tree.
 */
package app.injection;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is the outer FrameLayout holding the list; emptyLayout only has to exist.
 */
public final class RewardListBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public RewardListBinding(FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout emptyLayout) {
        this.root = frameLayout;
        this.recyclerView = recyclerView;
    }
}
