/*
 * Fills the invite panel's banner area from a ConfigInfo value: it keeps the rules address on the
 * panel, loads the banner picture through Glide into the banner image, and shows or hides the
 * reward row with its description and income.
 */
package app.invite2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.contract.ResultHandler;
import app.AppContext;
import app.model2.ConfigInfo;
import app.ui.BitmapSizeCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class BannerObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public BannerObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void deliver(Object value) {
        ConfigInfo config = (ConfigInfo) value;
        // A null config hides the reward row but keeps its space, since INVISIBLE is used rather
        // than GONE.
        if (config == null) {
            panel.binding.rewardLayout.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.isEmpty(config.inviteRules)) {
                // An empty rules text leaves any earlier ruleUrl in place.
                panel.ruleUrl = config.inviteRules;
            }
            if (!TextUtils.isEmpty(config.inviteBanner)) {
                RequestBuilder<Bitmap> builder = Glide.with(AppContext.context).asBitmap();
                // the builder is changed in place, so the returned builders are not kept
                builder.load(config.inviteBanner)
                        .skipMemoryCache(false).placeholder(-1).error(-1).listener(new BitmapSizeCallback(panel.presenterHost));
                builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // into comes last because it starts the request with the options set above.
                builder.into(panel.binding.bannerImage);
            }
            if (!TextUtils.isEmpty(config.inviteDesc)) {
                panel.binding.rewardTitleText.setText(config.inviteDesc);
                // The income gets a plus sign in front, so an income of 5 shows as "+5".
                panel.binding.rewardAmountText.setText(
                        new StringBuilder("+").append(config.inviteIncome).toString());
                panel.binding.rewardLayout.setVisibility(View.VISIBLE);
            } else {
                panel.binding.rewardLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
