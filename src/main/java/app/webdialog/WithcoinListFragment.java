/*
 * Fragment for a withdrawal screen: a header list of amount items in a three-column grid, a
 * profile-style card, a bank-account line and an embedded WebView. onViewCreated sizes the
 * status-bar spacer, shows the stored bank account and configures the WebView. It also subscribes
 * callback objects to the fields of the WithdrawState model, so updates reach this fragment
 * through those callbacks. Item clicks and tab selection both go through bindHeader, which enables
 * the submit button and shows the tips card for the chosen item against the cached wallet account.
 * onViewCreated dereferences viewBinding, so inflateContentView must have built it first, and
 * onDestroyView releases the WebView and clears the binding.
 */
package app.webdialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.adapter.AmountAdapter;
import app.binding.ViewBindingUtils;
import app.AppContext;
import app.priretia.model.RewardItem;
import app.injection.AppConfig;
import app.injection.FooterBinding;
import app.list.view.FragmentListViewBuilder;
import app.loader.ModelBinding;
import app.model2.UserInfo;
import app.model2.WalletInfo;
import app.presenter.Presenter;
import app.presenter2.PageListPresenterFactory;
import app.task.TrackingManager;
import app.util.ImmersiveUtil;
import app.device.DeviceIdUtils;
import app.viewmodel.DataState;
import app.viewmodel2.WithdrawState;
import com.qualera.market.R;
import com.qualera.market.base.base.list.BaseHeaderListFragment;
import com.qualera.market.base.base.list.ListController;
import ui.binding.ProfileCardBinding;
import widget.loadmore.DataListAdapter;

public class WithcoinListFragment extends BaseHeaderListFragment {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String settleAccountUrl = "";

    public ProfileCardBinding viewBinding;

    public FooterBinding footerBinding;

    /**
     * Last non-empty bank account seen by refreshBankAccount; it stays null until one is found and
     * keeps its value when a later account is empty.
     */
    public String bankAccount;

    public WebDialog dialog;

    public String descHtml;

    public String ifscUrl;

    /**
     * Wallet data that bindHeader compares item amounts against; while it is null, bindHeader
     * always leaves the submit button disabled.
     */
    public WalletInfo account;

    public WithcoinHintDialog hintDialog;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call harmless. The WebView is stopped and destroyed so it
        // does not outlive the view. Nulling the binding makes the delayed card runnable and
        // bindHeader return early afterwards.
        if (viewBinding != null) {
            viewBinding.webView.removeAllViews();
            viewBinding.webView.stopLoading();
            viewBinding.webView.destroy();
            viewBinding = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // 状态栏
        int height = ImmersiveUtil.getStatusBarHeight(AppContext.context);
        // The divider works as a spacer whose height equals the status bar height, e.g. a 63 px
        // status bar gives a 63 px tall divider.
        ViewGroup.LayoutParams lp = viewBinding.divider.getLayoutParams();
        lp.height = height;
        viewBinding.divider.setLayoutParams(lp);

        // Must come after super.onViewCreated and after inflateContentView, because it writes to
        // viewBinding and reads resources.
        refreshBankAccount();

        WebSettings settings = viewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        // 缓存处理
        settings.setAppCachePath(AppContext.context.getCacheDir().getAbsolutePath());
        // If enabling the app cache throws an Exception, it is printed and setup continues with
        // the path set above; otherwise the path is replaced by the private "cache" directory.
        try {
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(AppContext.context.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Without a network connection, prefer cached content
        if (DeviceIdUtils.isNetworkAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // setSafeBrowsingEnabled exists only from API 26 (O), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewBinding.webView.setHorizontalScrollBarEnabled(false);
        // Plain client objects make links open inside this WebView instead of being handed to
        // another app.
        viewBinding.webView.setWebChromeClient(new WebChromeClient());
        viewBinding.webView.setWebViewClient(new WebViewClient());

        // The cast needs presenter to be a PageListPresenterFactory, as createPresenter builds,
        // and its model to be a WithdrawState; any other type throws ClassCastException.
        WithdrawState viewModel = (WithdrawState) ((PageListPresenterFactory) presenter).getModel();
        // Callbacks built with this fragment can update its fields and views; ListUpdateCallback
        // and MessageCallback get no reference to it.
        viewModel.walletData.addSubscriber(new InfoUpdateCallback(this));
        viewModel.bankList.addSubscriber(new ListUpdateCallback());
        viewModel.desc.addSubscriber(new HtmlUpdateCallback(this));
        viewModel.withdrawTips.addSubscriber(new TextUpdateCallback(this));
        viewModel.ifscUrl.addSubscriber(new IfscUpdateCallback(this));
        viewModel.bankAccount.addSubscriber(new ReloadCallback(this));
        viewModel.hintText.addSubscriber(new ShowDialogCallback(this));
        viewModel.noticeText.addSubscriber(new MessageCallback());
        // RecordsClickListener and HistoryClickListener are shared singletons; the submit button
        // gets a listener bound to this fragment.
        viewBinding.tagText.setOnClickListener(RecordsClickListener.INSTANCE);
        viewBinding.badge.setOnClickListener(HistoryClickListener.INSTANCE);
        viewBinding.button.setOnClickListener(new DialogClickListener(this));
    }

    @Override
    public final void onTabSelected(boolean isVisible) {
        // Only a tab becoming visible is reported and reloaded.
        if (!isVisible) {
            return;
        }
        // Each time the tab becomes visible, a tab_enter event is queued with the fixed arguments
        // shown.
        TrackingManager.enqueueReport("tab_enter", new int[]{2}, -1);
        // bindHeader(null) disables the submit button and hides the tips card. A refresh is sent
        // only when the network is up, so offline the current data stays on screen.
        this.bindHeader(null);
        if (DeviceIdUtils.isNetworkAvailable()) {
            this.sendToView(new DataState.Refresh());
        }
    }

    @Override
    public final View inflateContentView() {
        View view = getInflater().inflate(R.layout.fragment_withcoin_list, null, false);
        int id = R.id.action;
        // id is set before each lookup, so a failed lookup breaks out of the block with id naming
        // that child and the code after the block reports it.
        missing:
        {
            RecyclerView action = ViewBindingUtils.findChildViewById(view, R.id.action);
            if (action == null) {
                break missing;
            }
            id = R.id.btn_submit;
            Button button = ViewBindingUtils.findChildViewById(view, R.id.btn_submit);
            if (button == null) {
                break missing;
            }
            id = R.id.card;
            CardView card = ViewBindingUtils.findChildViewById(view, R.id.card);
            if (card == null) {
                break missing;
            }
            id = R.id.headerAvatar;
            ImageView headerAvatar = ViewBindingUtils.findChildViewById(view, R.id.headerAvatar);
            if (headerAvatar == null) {
                break missing;
            }
            id = R.id.name;
            ImageView name = ViewBindingUtils.findChildViewById(view, R.id.name);
            if (name == null) {
                break missing;
            }
            id = R.id.sign;
            ImageView sign = ViewBindingUtils.findChildViewById(view, R.id.sign);
            if (sign == null) {
                break missing;
            }
            id = R.id.zdl;
            ImageView zdl = ViewBindingUtils.findChildViewById(view, R.id.zdl);
            if (zdl == null) {
                break missing;
            }
            id = R.id.detailLayout;
            LinearLayout detailLayout = ViewBindingUtils.findChildViewById(view, R.id.detailLayout);
            if (detailLayout == null) {
                break missing;
            }
            id = R.id.headerLevelText;
            TextView headerLevelText = ViewBindingUtils.findChildViewById(view, R.id.headerLevelText);
            if (headerLevelText == null) {
                break missing;
            }
            id = R.id.headerLevelText2;
            TextView headerLevelText2 = ViewBindingUtils.findChildViewById(view, R.id.headerLevelText2);
            if (headerLevelText2 == null) {
                break missing;
            }
            id = R.id.headerNameText;
            TextView headerNameText = ViewBindingUtils.findChildViewById(view, R.id.headerNameText);
            if (headerNameText == null) {
                break missing;
            }
            id = R.id.headerPhoneText;
            TextView headerPhoneText = ViewBindingUtils.findChildViewById(view, R.id.headerPhoneText);
            if (headerPhoneText == null) {
                break missing;
            }
            id = R.id.headerTagTView;
            TextView headerTagTView = ViewBindingUtils.findChildViewById(view, R.id.headerTagTView);
            if (headerTagTView == null) {
                break missing;
            }
            id = R.id.headerTagView;
            TextView headerTagView = ViewBindingUtils.findChildViewById(view, R.id.headerTagView);
            if (headerTagView == null) {
                break missing;
            }
            id = R.id.text;
            TextView text = ViewBindingUtils.findChildViewById(view, R.id.text);
            if (text == null) {
                break missing;
            }
            id = R.id.textTag1;
            TextView textTag1 = ViewBindingUtils.findChildViewById(view, R.id.textTag1);
            if (textTag1 == null) {
                break missing;
            }
            id = R.id.textTag2;
            TextView textTag2 = ViewBindingUtils.findChildViewById(view, R.id.textTag2);
            if (textTag2 == null) {
                break missing;
            }
            id = R.id.textTag3;
            TextView textTag3 = ViewBindingUtils.findChildViewById(view, R.id.textTag3);
            if (textTag3 == null) {
                break missing;
            }
            id = R.id.titleLayout;
            View titleLayout = ViewBindingUtils.findChildViewById(view, R.id.titleLayout);
            if (titleLayout == null) {
                break missing;
            }
            id = R.id.webView;
            WebView webView = ViewBindingUtils.findChildViewById(view, R.id.webView);
            if (webView == null) {
                break missing;
            }

            // The root must be a RelativeLayout or the cast throws; the binding takes the found
            // views in this fixed order.
            viewBinding = new ProfileCardBinding((RelativeLayout) view, button, card, headerAvatar, sign, detailLayout, headerLevelText,
                    headerNameText, headerPhoneText, headerTagTView, headerTagView, textTag1, textTag2, textTag3, titleLayout, webView);
            return (RelativeLayout) view;
        }
        // getResourceName gives "package:type/entry", e.g. "com.qualera.market:id/card".
        String message = "Missing required view with ID: ";
        message = message.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        // The cast needs the clicked item to be a RewardItem. Each click re-evaluates the submit
        // button and the tips card for that item.
        bindHeader((RewardItem) parcelable);
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final Presenter createPresenter() {
        // Each call builds a new PageListPresenterFactory bound to this fragment.
        return new PageListPresenterFactory(this);
    }

    @Override
    public final DataListAdapter createAdapter() {
        return new AmountAdapter(getContext());
    }

    @Override
    public final ListController.ListConfig createListHelper() {
        // Supplies the empty and loading views and the three-column grid for the list.
        return new WithcoinGridBuilder(this);
    }

    @Override
    public final ModelBinding buildViewModel() {
        // Builds a separate instance from createPresenter, since each call uses new.
        return new PageListPresenterFactory(this);
    }

    @Override
    public final View createHeaderView() {
        // The header layout must contain footerText and have a LinearLayout root; a missing child
        // throws with its resource name.
        View header = getInflater().inflate(R.layout.layout_daily_headercard, null, false);
        TextView footerText = ViewBindingUtils.findChildViewById(header, R.id.footerText);
        if (footerText == null) {
            String missingId = header.getResources().getResourceName(R.id.footerText);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        this.footerBinding = new FooterBinding((LinearLayout) header, footerText);
        return header;
    }

    public final void bindHeader(RewardItem item) {
        // Tab selection can call this before the view exists or after onDestroyView, so it returns
        // quietly without a binding.
        if (this.viewBinding == null) {
            return;
        }
        // The card is hidden at once on every call; when it is to be shown, it reappears only
        // after the delayed post below.
        this.viewBinding.card.setVisibility(View.GONE);

        // The button is usable only for a selected item whose amount does not exceed the balance
        int launchIndex = 0;
        // Equal amounts still enable the button: with localMoney 100, an amount of 100 enables it
        // and 101 disables it, and a null item or account disables it.
        if (item != null && this.account != null && item.isSelect && !(item.amount > this.account.localMoney)) {
            launchIndex = 1;
        } else {
            launchIndex = 0;
        }
        if (launchIndex != 0) {
            this.viewBinding.button.setClickable(true);
            this.viewBinding.button.setEnabled(true);
        } else {
            this.viewBinding.button.setClickable(false);
            this.viewBinding.button.setEnabled(false);
        }

        // The tips card is shown only for a selected item with both a title and a content
        boolean newAdData = false;
        if (item == null || TextUtils.isEmpty(item.tipsContent) || TextUtils.isEmpty(item.tipsTitle) || !item.isSelect) {
            newAdData = false;
        } else {
            newAdData = true;
        }

        if (!newAdData) {
            this.viewBinding.card.setVisibility(View.GONE);
            return;
        }

        String tipsTitle = item.tipsTitle;
        String tipsContent = item.tipsContent;
        // The card is revealed 50 ms later. The runnable checks the host activity and viewBinding
        // again because the activity may be finishing or the view destroyed by then.
        this.viewBinding.card.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }
                if (viewBinding == null) {
                    return;
                }
                viewBinding.card.setVisibility(View.VISIBLE);
            }
        }, 50L);
        // The texts are set right away, before the delayed reveal, so the card already has its
        // content when it becomes visible.
        viewBinding.linkText.setText(tipsTitle);
        viewBinding.bioText.setText(tipsContent);
    }

    /**
     * Needs viewBinding and an attached fragment, because getResources throws otherwise.
     */
    public final void refreshBankAccount() {
        UserInfo userInfo = AppConfig.baseInfo;
        // Needs viewBinding to be set; a null user info or an empty account hides dateText instead
        // of clearing it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.bankAccount)) {
            // bankAccount changes only for a non-empty account; otherwise it keeps its earlier value.
            this.bankAccount = userInfo.bankAccount;
            viewBinding.dateText.setVisibility(View.VISIBLE);
            String prefix = getResources().getString(R.string.app_kz);
            // The app_kz string is joined directly to the account with no separator, so a prefix
            // "A:" and account 1234 show "A:1234".
            viewBinding.dateText.setText(prefix + userInfo.bankAccount);
        } else {
            viewBinding.dateText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the views and the three-column grid layout of the list.
     **/
    public static final class WithcoinGridBuilder extends FragmentListViewBuilder<WithcoinListFragment, RewardItem, PageListPresenterFactory> {

        public WithcoinGridBuilder(WithcoinListFragment fragment) {
            super(fragment);
            this.hasRefresh = false;
            this.hasLoadMore = false;
        }

        @Override
        public final android.view.View createEmptyView() {
            // Empty and loading states are both a plain white view, full width and wrap_content
            // high, with nothing drawn inside.
            android.view.View view = new android.view.View(this.getContext());
            view.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return view;
        }

        @Override
        public final android.view.View createLoadingView() {
            android.view.View view = new android.view.View(this.getContext());
            view.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return view;
        }

        @Override
        public final RecyclerView.LayoutManager createLayoutManager() {
            // Three columns, filled row by row as the list scrolls vertically, so 7 items fill
            // rows of 3, 3 and 1.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(AppContext.context, 3);
            ((GridLayoutManager) layoutManager).setOrientation(GridLayoutManager.VERTICAL);
            return layoutManager;
        }
    }
}
