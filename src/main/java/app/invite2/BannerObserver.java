package app.invite2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import app.cache.CacheStrategy;
import app.contract.ResultHandler;
import app.AppContext;
import app.host.PresenterHost;
import app.model2.ConfigInfo;
import app.ui.BitmapSizeCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class BannerObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public BannerObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void onValue(Object value) {
        ConfigInfo config = (ConfigInfo) value;
        InviteFragment panel = this.panel;
        if (config == null) {
            // INVISIBLE keeps the row's space, so the layout does not shift.
            panel.binding.rewardLayout.setVisibility(4);
        } else {
            // An empty link keeps the banner link that was stored before.
            if (!TextUtils.isEmpty(config.link)) {
                panel.bannerLink = config.link;
            }
            // With no image URL, the banner keeps whatever image it showed before.
            if (!TextUtils.isEmpty(config.imageUrl)) {
                String url = config.imageUrl;
                ImageView imageView = panel.binding.bannerImage;
                CacheStrategy strategy = CacheStrategy.DEFAULT;
                PresenterHost host = panel.host;
                RequestManager requestManager = Glide.with(AppContext.context);
                // Decodes the banner as a Bitmap and reports its size to the host through the
                // callback.
                RequestBuilder builder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class,
                        requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP);
                // the builder is changed in place, so the returned builders are not kept
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.load(url)
                        .מ(false)).ט(-1)).ה(-1)).ש(new BitmapSizeCallback(host));
                builder.ד(strategy);
                builder.into(imageView);
            }
            if (!TextUtils.isEmpty(config.rewardText)) {
                panel.binding.rewardTitleText.setText(config.rewardText);
                panel.binding.rewardAmountText.setText(
                        new StringBuilder("+").append(config.rewardAmount).toString());
                // The reward row is shown only when reward text exists. Otherwise it is hidden but
                // keeps its space.
                panel.binding.rewardLayout.setVisibility(0);
            } else {
                panel.binding.rewardLayout.setVisibility(4);
            }
        }
    }
}
