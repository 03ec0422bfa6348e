/*
 * Looks up the banner page's views from an activity's layout once, in the constructor, and keeps
 * them in final fields for later use.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualera.market.R;
import com.qualera.market.common.widget.button.AlphaButton;

/**
 * 持有页面中的各个视图
 */
public final class BannerViewHolder {
    public final ViewGroup          container;
    public final View overlay;
    public final ImageView             backIcon;        // 返回按钮
    public final TextView               titleView;
    public final FrameLayout            holderFrame;

    public BannerViewHolder(Activity activity) {
        container = activity.findViewById(R.id.container);
        overlay = activity.findViewById(R.id.overlay);
        backIcon = activity.findViewById(R.id.backButton);
        titleView = activity.findViewById(R.id.bannerTitle);
        holderFrame = activity.findViewById(R.id.holderFrame);

        AlphaButton actionButton = activity.findViewById(R.id.actionButton);
        ImageView fifthStep = activity.findViewById(R.id.fifthStep);

        //点击返回按钮关闭页面
        if (backIcon != null) {
            // findViewById returns null when the id is absent from the current layout, hence the
            // guard. Action 0 makes ClickHandler treat the activity as its target and finish it,
            // unless the tap comes within 500 ms of the previous one.
            backIcon.setOnClickListener(new ClickHandler(activity, 0));
        }

    }


}
