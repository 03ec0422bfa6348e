/*
 * Once the invite-code image has loaded, resizes the invite fragment's holder frame to the screen
 * width at the image's aspect ratio and repositions the footer inside it. The host must also be a
 * PresenterHost whose fragment is an InviteFragment, because onResourceReady casts it to both.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.AppContext;
import app.image.ImageCallback;
import app.invite2.InviteFragment;
import app.presenter.PresenterHost;
import app.util.DisplayUtil;

/**
 * 邀请码加载过程中的元素对象处理
 */
public final class BitmapSizeCallback implements ImageCallback<Bitmap> {


    /**
     * 装载对象
     */
    public final ImageLoader.ImageRequestMarker host;

    public BitmapSizeCallback(ImageLoader.ImageRequestMarker host) {
        this.host = host;
    }

    /**
     * 加载完图片后触发该回调
     */
    @Override
    public final void onResourceReady(Bitmap resource) {
        if (host != null) {
            int bitmapWidth  = resource.getWidth();
            int bitmapHeight = resource.getHeight();

            // A host of any other type fails these casts with ClassCastException, outside the try
            // block below.
            InviteFragment inviteFragment = (InviteFragment) ((PresenterHost) host).fragment;

            Objects.requireNonNull(inviteFragment);
            //不进行加载
            if (bitmapWidth == 0 || bitmapHeight == 0) {
                return;
            }
            try {
                ViewGroup.LayoutParams layoutParams = inviteFragment.binding.holderFrame.getLayoutParams();
                Activity               activity     = inviteFragment.getHostActivity();
                DisplayMetrics         dm           = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Integer arithmetic, left to right: a 1080-pixel-wide screen and a 750x1334
                // bitmap give 1080*1334=1440720, which divided by 750 gives 1920 after truncation.
                layoutParams.height = (int) (dm.widthPixels * bitmapHeight / bitmapWidth * 1.0f);  //根据邀请码的长宽设置界面参数
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //保持宽高比列
                inviteFragment.binding.holderFrame.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) inviteFragment.binding.footerView.getLayoutParams();
                // Puts the footer halfway down the space left after a 44 dp band. With height
                // 1920, 44 dp as 132 px and a 168 px footer, the margin is (1920-132-168)/2 = 810.
                layout.topMargin = (layoutParams.height - DisplayUtil.dpToPx(AppContext.context, 44.0f) - inviteFragment.binding.footerView.getHeight()) / 2;
                inviteFragment.binding.footerView.setLayoutParams(layout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadCleared() {

    }
}
