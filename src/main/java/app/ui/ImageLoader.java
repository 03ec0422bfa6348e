package app.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.qualera.market.R;

import java.util.Objects;

import app.AppContext;
import app.task.RoundedCornersTransformation;

/**
 * 处理图片加载过程
 */
public final class ImageLoader {
    /**
     * 加载图片，roundCorners为true时附加变换
     */
    @SuppressLint("CheckResult")
    public static void load(String url, ImageView view, boolean roundCorners) {
        RequestManager requestManager = Glide.with(AppContext.context);
        Objects.requireNonNull(requestManager);
        // Requests url as a Drawable through the Glide manager for AppContext.context, with
        // ic_loading_invitation_code as placeholder and error image.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(url)
                .apply(new RequestOptions().skipMemoryCache(false)
                        .placeholder(R.drawable.ic_loading_invitation_code)
                        .error(R.drawable.ic_loading_invitation_code));
        // A RoundedCornersTransformation is added only when roundCorners is true.
        if (roundCorners) {
            RoundedCornersTransformation transformation = new RoundedCornersTransformation();

            requestBuilder.apply(new RequestOptions().transform(transformation));

        }

        // into() starts the load, so all options must be set before this call.
        requestBuilder.into(view);
    }

    /**
     * 装载类需要实现的类型
     */
    public interface ImageRequestMarker {
    }


}
