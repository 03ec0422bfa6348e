/*
 * Each of the two shadowed containers is placed in turn inside a wrap-content FrameLayout on a
 * plain Activity. The test checks that drawing is turned on, and that the container's height
 * equals its child's height plus its own shadowRadius. It checks this once at first, and again
 * after the child grows from 100 to 200. The main looper is idled after each change because
 * measure and layout run there.
 */
package com.qualera.market.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shadowed containers: they draw their rectangle, and their height follows their children's
 * with room for the shadow below.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomShadowLayoutTest {

    @Test
    public void theRectangleIsDrawnAndFollowsTheChildrensHeight() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set, so each container uses its default values, including its
        // shadowRadius.
        BottomShadowLinearLayout linear = new BottomShadowLinearLayout(screen, Robolectric.buildAttributeSet().build());
        BottomShadowRelativeLayout relative = new BottomShadowRelativeLayout(screen, Robolectric.buildAttributeSet().build());
        ViewGroup[] layouts = {linear, relative};
        int[] radii = {linear.shadowRadius, relative.shadowRadius};
        for (int i = 0; i < layouts.length; i++) {
            ViewGroup layout = layouts[i];
            View child = new View(screen);
            layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            FrameLayout parent = new FrameLayout(screen);
            // WRAP_CONTENT height makes the container's height come from measuring its children
            // rather than from its parent.
            parent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            screen.setContentView(parent);
            shadowOf(Looper.getMainLooper()).idle();
            // ViewGroups skip onDraw by default, so this shows the container turned drawing on for
            // its rectangle.
            assertFalse(layout.willNotDraw());
            // With radius r, a 100-pixel child must give a container of 100 + r: the shadow's room
            // is added below the content.
            assertEquals(100 + radii[i], layout.getHeight());

            child.getLayoutParams().height = 200;
            // requestLayout and a second idle force a remeasure, so the expected 200 + r shows the
            // height tracks the child rather than being fixed at its first measure.
            child.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(200 + radii[i], layout.getHeight());
        }
    }
}
