/*
 * Builds loading, empty and tip state views from layouts and attaches them onto a page's base
 * view. A StateViewBuilder is set up through its public fields (parent, text, clickListener,
 * bgColor), and then create inflates the layout for its style. The result is passed to attach,
 * which hands it to the ViewAttacher.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualera.market.R;
import com.qualera.market.common.widget.LoadingView;

import app.widget.ViewAttachable;
import app.widget.ViewAttacher;

/**
 * 页面控制的基类
 */

public class StateViewBase {

    /**
     * 状态视图的挂载器
     */
    public final ViewAttachable attacher;


    /**
     * 加载页面对象
     */
    public StateViewBase(Context context, View base, int scene) {
        // Wraps base in a ViewAttacher, the type that attach later expects.
        this.attacher = new ViewAttacher(base);
    }


    /**
     * 加载页面对象
     */
    public StateViewBase(Context context, ViewAttachable attacher) {
        this.attacher = attacher;
    }

    /**
     * 加载页面显示
     */
    public final void attach(View stateView) {
        // attach casts to ViewAttacher, so an attacher of any other ViewAttachable type passed to
        // the second constructor fails with ClassCastException. A null attacher or a null view
        // makes the call do nothing.
        if (attacher != null && stateView != null) {
            ((ViewAttacher) attacher).attach(stateView);
        }
    }

    public static class StateViewBuilder {
        /**
         * Style codes read by create; any other value makes it return null.
         */
        public static final int STYLE_LOADING = 0;
        public static final int STYLE_EMPTY = 1;
        public static final int STYLE_TIP = 2;


        public final Context context;
        public final int styleType;

        /**
         * -1 means keep the layout's background; any other value is applied as a colour, so the
         * colour whose int is -1 (opaque white, 0xFFFFFFFF) cannot be set this way.
         */
        public int bgColor;
        public String text;
        public View.OnClickListener clickListener;


        /**
         * 加载页面需要的context，view类型，以及页面部分的颜色
         */
        public StateViewBuilder(Context context, int styleType, int bgColor) {
            this.context = context;
            this.styleType = styleType;
            this.bgColor = bgColor;
        }


        /**
         * 装载父组件
         */
        public ViewGroup parent;

        /**
         * 根据不同styleType加载不同的显示页面
         */
        public View create() {
            // Each branch inflates its layout against parent with attachToRoot false, so parent
            // only supplies layout params and may be null; the view is not added to it. Each
            // branch then applies bgColor unless it is -1, sets text only when non-empty so the
            // layout's default tip stays, and puts any click listener on the whole view.
            if (styleType == STYLE_LOADING) {
                // 装载静态页面
                View loadView = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, parent, false);
                //背景
                LinearLayout loadBg = loadView.findViewById(R.id.loadBg);
                // 等待旋转动画
                LoadingView load = loadView.findViewById(R.id.loadImg);
                //提示语句
                TextView loadTips = loadView.findViewById(R.id.loadTips);

                if (bgColor != (-1)) {
                    loadBg.setBackgroundColor(bgColor);
                }

                loadBg.getLayoutParams();
                loadBg.setGravity(Gravity.CENTER);

                if (!TextUtils.isEmpty(text)) {
                    loadTips.setText(text);
                }

                if (clickListener != null) {
                    loadView.setOnClickListener(clickListener);

                }


                return loadView;

            } else if (styleType == STYLE_EMPTY) {
                View loadView = LayoutInflater.from(context).inflate(R.layout.layout_load_empty, parent, false);

                LinearLayout loadBg = loadView.findViewById(R.id.loadBg);

                ImageView load = loadView.findViewById(R.id.loadImg);

                TextView loadTips = loadView.findViewById(R.id.loadTips);

                if (bgColor != (-1)) {
                    loadBg.setBackgroundColor(bgColor);
                }

                loadBg.getLayoutParams();
                loadBg.setGravity(Gravity.CENTER);


                if (!TextUtils.isEmpty(text)) {
                    loadTips.setText(text);
                }

                if (clickListener != null) {
                    loadView.setOnClickListener(clickListener);

                }


                return loadView;
            } else if (styleType == STYLE_TIP) {
                View loadView = LayoutInflater.from(context).inflate(R.layout.layout_tip_view, parent, false);

                LinearLayout loadBg = loadView.findViewById(R.id.loadBg);

                ImageView tipImage = loadView.findViewById(R.id.loadImg);

                TextView loadTips = loadView.findViewById(R.id.loadTips);

                if (bgColor != (-1)) {
                    loadBg.setBackgroundColor(bgColor);
                }

                loadBg.setGravity(Gravity.CENTER);


                if (!TextUtils.isEmpty(text)) {
                    loadTips.setText(text);
                }

                if (clickListener != null) {
                    loadView.setOnClickListener(clickListener);

                }


                return loadView;

            } else {
                // Unknown styles produce no view; attach ignores a null view.
                return null;
            }






        }


    }

}
