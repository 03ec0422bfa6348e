/*
 * Shows a full-screen host screen. It inflates a frame layout, applies the immersive style and, on
 * a first launch only, adds a PrireTiaFragment into the layout's container view.
 */
package com.qualera.market.main.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseAppActivity;

import java.util.Objects;

import app.util.ImmersiveUtil;

import app.earn.PrireTiaFragment;

/**
 * Screen: com.qualera.market.main.ui.my.MyActivity
 */
public class MyActivity extends BaseAppActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.setImmersive(this);

        // The layout is inflated with no parent, so the root keeps none of its XML layout params.
        // The cast to FrameLayout below requires the layout's root to be one, or it throws a
        // ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.earn_master_activity_my, null, false);
        Objects.requireNonNull(root, "rootView");
        setContentView((FrameLayout) root);

        // 加载Fragment
        // A recreated screen gets its fragment back from the saved state, so none is added then.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PrireTiaFragment fragment = new PrireTiaFragment();
            ft.add(R.id.container, fragment);
            ft.commit();
        }
    }
}
