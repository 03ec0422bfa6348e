/*
 * Drives a page whose views are bound by hand in inflateContentView into a CheckoutBinding. Only
 * that method assigns the binding, and every other method reads it. onViewCreated sets the row
 * labels, routes button and row clicks to onClick, registers two EventBus targets handled by
 * onEvent, and subscribes AccountBindObserver and NoticeTextObserver to the view model. Balance,
 * invite and note views are refilled from AppConfig's cached values through bindBalance and
 * bindAccount: on creation, on tab selection, on events and on view-model delivery. tapCount and
 * lastTapTime are state owned by EasterEggLongClickListener, and selectedCode carries the invite
 * code from bindAccount to the copy click.
 */
package app.earn;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ActionFactory;
import app.holder.Group;
import app.injection.AppConfig;
import com.qualera.market.app.injection.KeyboardBinding;
import app.injection.MoneyFormatter;
import app.invite2.InvitationDialog;
import app.model2.ConfigInfo;
import app.model2.ShareInfo;
import app.model2.UserInfo;
import app.model2.WalletInfo;
import app.presenter.FragmentPresenter;
import app.viewmodel2.AccountData;
import app.task.TrackingManager;
import app.AppContext;
import com.qualera.market.framework.clipboard.ClipboardUtils;
import app.presenter.Presenter;
import app.toast.ToastHelper;
import app.util.AppSettings;
import app.event.EventBus;
import app.util.ImmersiveUtil;
import app.binding.ViewBindingUtils;
import com.qualera.market.main.ui.PrireTiaWebViewActivity;
import com.qualera.market.main.widget.GradientTextView;
import ui.binding.CheckoutBinding;
import ui.binding.PairedItemBinding;
import ui.binding.ReplyItemBinding;
import com.qualera.market.R;

/**
 * 赚钱页（Fragment）
 * 功能概览：
 * 1. 展示余额、邀请码、邀请收益与版本号等信息
 * 2. 监听全局账户资产变更（EventBus），自动刷新余额 UI
 * 3. 处理语言选择对话框、隐私链接跳转、邀请对话框、复制邀请码等交互
 * 4. 连续长按触发彩蛋进入隐藏页面；点击返回关闭页面
 * 5. Tab 选中时上报埋点
 */
public class PrireTiaFragment extends FragmentPresenter implements View.OnClickListener, EventBus.DataChangeListener {

    // 彩蛋触发：窗口期内连续长按次数与窗口起始时间
    public int tapCount;
    /**
     * lastTapTime starts at 0, so the first long press falls outside the 15-second window and sets
     * the count to 1.
     */
    public long lastTapTime;

    /**
     * onViewCreated casts presenter back to ActionFactory to reach its view model, so returning a
     * different type here breaks that cast.
     */
    @Override
    public final Presenter createPresenter() {
        return new ActionFactory(this);
    }

    // 语言选择对话框与邀请对话框实例：需要时创建，已显示则不重复创建
    public LanguageDialog languageDialog;
    /**
     * Kept so that a second tap on the invite or language row opens no extra dialog while one is
     * showing; a dismissed dialog is replaced by a new instance on the next tap.
     */
    public InvitationDialog shareDialog;
    // 页面布局的元素引用
    public CheckoutBinding binding;
    // 当前可复制的邀请码（来源于用户基础信息）
    public String selectedCode = "";

    @Override
    public final View inflateContentView() {
        // 手动绑定布局中的视图，缺失时抛出异常
        View root = getLayoutInflater().inflate(R.layout.fragment_priretia, null, false);
        // id holds the ID being looked up; breaking out of missingView throws with that ID's
        // resource name, so each lookup has to set id before it runs.
        int id;
        missingView:
        {
            id = R.id.payButton;
            Button payButton = ViewBindingUtils.findChildViewById(root, id);
            if (payButton == null) {
                break missingView;
            }
            id = R.id.cancelButton;
            Button cancelButton = ViewBindingUtils.findChildViewById(root, id);
            if (cancelButton == null) {
                break missingView;
            }
            id = R.id.headerPanel;
            // Some views, such as this one, are only checked for presence and are not kept in the
            // binding.
            if ((ConstraintLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.contentPanel;
            if ((LinearLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.closeIcon;
            ImageView image = ViewBindingUtils.findChildViewById(root, id);
            if (image == null) {
                break missingView;
            }
            id = R.id.walletImage;
            if ((ImageView) ViewBindingUtils.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.keyboard1;
            View keyboard1View = ViewBindingUtils.findChildViewById(root, id);
            if (keyboard1View == null) {
                break missingView;
            }
            KeyboardBinding keyboard1 = KeyboardBinding.bind(keyboard1View);
            id = R.id.codePanel;
            if ((LinearLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.keyboard2;
            View keyboard2View = ViewBindingUtils.findChildViewById(root, id);
            if (keyboard2View == null) {
                break missingView;
            }
            KeyboardBinding keyboard2 = KeyboardBinding.bind(keyboard2View);
            id = R.id.pairCard;
            View itemView = ViewBindingUtils.findChildViewById(root, id);
            if (itemView == null) {
                break missingView;
            }
            // Views inside pairCard are looked up relative to it, and itemId names the missing one
            // in the inner exception.
            int itemId;
            missingItemView:
            {
                itemId = R.id.leftItem;
                View leftView = ViewBindingUtils.findChildViewById(itemView, itemId);
                if (leftView == null) {
                    break missingItemView;
                }
                ReplyItemBinding leftItem = ReplyItemBinding.bind(leftView);
                itemId = R.id.rightItem;
                View rightView = ViewBindingUtils.findChildViewById(itemView, itemId);
                if (rightView == null) {
                    break missingItemView;
                }
                ReplyItemBinding rightItem = ReplyItemBinding.bind(rightView);
                itemId = R.id.pairDivider;
                View dividerView = ViewBindingUtils.findChildViewById(itemView, itemId);
                if (dividerView == null) {
                    break missingItemView;
                }
                CardView itemCard = (CardView) itemView;
                PairedItemBinding itemBinding = new PairedItemBinding(leftItem, rightItem, dividerView);
                // These root-level lookups sit inside the inner block but still break to
                // missingView, so their failures are reported through id, not itemId.
                id = R.id.tabButtons;
                if ((LinearLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                    break missingView;
                }
                id = R.id.payPanel;
                if ((RelativeLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                    break missingView;
                }
                id = R.id.cancelPanel;
                if ((RelativeLayout) ViewBindingUtils.findChildViewById(root, id) == null) {
                    break missingView;
                }
                id = R.id.bottomView;
                View bottomView = ViewBindingUtils.findChildViewById(root, id);
                if (bottomView == null) {
                    break missingView;
                }
                id = R.id.walletBalanceText;
                // Binding field names differ from the layout IDs: titleText is walletBalanceText,
                // gradientText is codeCopyText and noteText is serviceNoteText.
                TextView titleText = ViewBindingUtils.findChildViewById(root, id);
                if (titleText == null) {
                    break missingView;
                }
                id = R.id.codeCopyText;
                GradientTextView gradientText = ViewBindingUtils.findChildViewById(root, id);
                if (gradientText == null) {
                    break missingView;
                }
                id = R.id.priceText;
                TextView priceText = ViewBindingUtils.findChildViewById(root, id);
                if (priceText == null) {
                    break missingView;
                }
                id = R.id.totalText;
                TextView totalText = ViewBindingUtils.findChildViewById(root, id);
                if (totalText == null) {
                    break missingView;
                }
                id = R.id.discountText;
                TextView discountText = ViewBindingUtils.findChildViewById(root, id);
                if (discountText == null) {
                    break missingView;
                }
                id = R.id.serviceNoteText;
                TextView noteText = ViewBindingUtils.findChildViewById(root, id);
                if (noteText == null) {
                    break missingView;
                }
                id = R.id.statusBarView;
                View statusBarView = ViewBindingUtils.findChildViewById(root, id);
                if (statusBarView == null) {
                    break missingView;
                }
                // The root has to be a RelativeLayout; it is both the binding's root and the
                // returned content view.
                RelativeLayout layout = (RelativeLayout) root;
                binding = new CheckoutBinding(layout, payButton, cancelButton, image,
                        keyboard1, keyboard2, itemBinding, bottomView, titleText, gradientText,
                        priceText, totalText, discountText, noteText, statusBarView);
                return layout;
            }
            // Reached only when one of the three views inside pairCard is missing.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemView.getResources().getResourceName(itemId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * This runs on every change of whether the page is shown; only its showing is reported. It
     * rebinds from the cached AppConfig values, so the UI shows whatever was last stored.
     */
    @Override
    public final void onTabSelected(boolean isVisible) {
        if (!isVisible) {
            return;
        }
        // 埋点上报
        TrackingManager.enqueueReport("tab_enter", new int[]{4}, -1);
        // 刷新用户基础信息绑定
        bindAccount(AppConfig.baseInfo);
        // 刷新提示文本
        ConfigInfo info = AppConfig.accountInfo;
        // bindAccount ignores a null baseInfo and this check skips a null accountInfo, so until
        // those values are cached the page keeps its previous text.
        if (info != null) {
            binding.noteText.setText(info.serviceEmail);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // 顶部占位视图高度设为状态栏高度
        int statusBarHeight = ImmersiveUtil.getStatusBarHeight(AppContext.context);
        // The placeholder's layout params are changed in place and set back so that the new height
        // is applied.
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBarView.setLayoutParams(layoutParams);

        // 监听账户资产变更与基础信息变更全局事件
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE", "GlobalTarget_TARGET_BASE_INFO_CHANGE");

        // 点击事件绑定
        binding.image.setOnClickListener(this);
        // Both targets registered above are dispatched to onEvent. The balance is bound once from
        // the cached accountAssets, and later changes come through the assets event. Every click
        // listener set here and below is this fragment, and onClick tells the sources apart by
        // comparing views.
        binding.gradientText.setOnClickListener(this);

        // 文案与绑定
        bindBalance(AppConfig.accountAssets);
        binding.payButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        // keyboard2 is the invite row; its arrow image is shown here, and onEvent later hides it
        // once a parent code exists.
        binding.keyboard2.item.subtitleText.setText(R.string.row_inviter);
        binding.keyboard2.item.image.setVisibility(View.VISIBLE);
        binding.keyboard2.root.setOnClickListener(this);

        // 左侧条目：打开隐私链接
        PairedItemBinding pairedItem = binding.itemBinding;
        pairedItem.leftItem.subtitleText.setText(R.string.row_privacy);
        pairedItem.leftItem.image.setVisibility(View.VISIBLE);
        pairedItem.leftItem.root.setOnClickListener(this);

        // 右侧条目：语言
        pairedItem.rightItem.subtitleText.setText(R.string.row_language);
        pairedItem.rightItem.image.setVisibility(View.VISIBLE);
        pairedItem.rightItem.root.setOnClickListener(this);

        // 版本信息
        binding.keyboard1.item.subtitleText.setText(R.string.row_version);
        String version = AppSettings.getVersionName(AppContext.context);
        // The version row shows the app's version name as its value text; its click goes to the
        // keyboard1 branch of onClick.
        binding.keyboard1.item.titleText.setText(version);
        binding.keyboard1.item.titleText.setVisibility(View.VISIBLE);
        binding.keyboard1.root.setOnClickListener(this);

        // 长按触发彩蛋：连续长按若干次后进入隐藏页面
        binding.discountText.setOnLongClickListener(new EasterEggLongClickListener(this));

        // 监听用户基础信息与配置信息的数据变化
        AccountData vm = (AccountData) ((ActionFactory) presenter).getModel();
        // Subscribers are added only when the presenter supplies a view model. Without it, the UI
        // refreshes only on tab selection and global events. baseInfoData drives bindAccount, and
        // configData drives the note text.
        if (vm != null) {
            vm.baseInfoData.addSubscriber(new AccountBindObserver(this));
            vm.configData.addSubscriber(new NoticeTextObserver(this));
        }
    }

    @Override
    public final void onClick(View v) {
        // Each branch compares v by identity with a bound view, so a view not listed here does
        // nothing when clicked.
        if (v == binding.payButton) {
            // 发送 Tab 切换事件并关闭当前页面
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10000);
            // The pay and cancel buttons differ only in the value posted with
            // MainActivity_TARGET_SHOW_TAB; both then finish the host activity if the fragment is
            // attached.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == binding.cancelButton) {
            // 发送 Tab 切换事件后关闭页面
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == binding.keyboard2.root) {
            // 显示邀请对话框：需要时创建新实例
            if (getActivity() != null && (shareDialog == null || !shareDialog.isShowing())) {
                shareDialog = new InvitationDialog(getActivity());
                shareDialog.show();
            }
        } else if (v == binding.itemBinding.leftItem.root) {
            // 在 WebView 中打开隐私链接
            ConfigInfo info = AppConfig.accountInfo;
            // A missing config or an empty privacyUrl makes the tap do nothing.
            if (info != null && !TextUtils.isEmpty(info.privacyUrl)) {
                PrireTiaWebViewActivity.launch(AppConfig.accountInfo.privacyUrl, "", "");
            }
        } else if (v == binding.itemBinding.rightItem.root) {
            // 显示语言选择对话框：需要时创建新实例
            if (getActivity() != null && (languageDialog == null || !languageDialog.isShowing())) {
                // The dialog gets a LanguageSelectListener, so picking a language closes the
                // dialog and then finishes this page's activity.
                languageDialog = new LanguageDialog(getActivity(), new LanguageSelectListener(this));
                languageDialog.show();
            }
        } else if (v == binding.keyboard1.root) {
            sendToView(new Group.StringGroup());
        } else if (v == binding.gradientText) {
            // 复制邀请码到剪贴板
            if (!TextUtils.isEmpty(selectedCode) && ClipboardUtils.copyText(AppContext.context, selectedCode)) {
                // The failure toast also covers an empty selectedCode, which stays empty until
                // bindAccount runs with a non-empty inviteCode.
                ToastHelper.show(AppContext.context.getResources().getString(R.string.invite_copy_success));
            } else {
                ToastHelper.show(AppContext.context.getResources().getString(R.string.invite_copy_failure));
            }
        } else if (v == binding.image) {
            // 返回：结束当前 Activity
            finishActivity();
        }
    }

    @Override
    public final void onEvent(String target, Object... args) {
        // The test is literal.endsWith(target), so it matches the full name and any trailing part
        // of it; a target of "ASSETS_CHANGE" also selects this branch.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(target)) {
            // 账户资产发生变化：更新余额 UI
            bindBalance(AppConfig.accountAssets);
        } else if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(target)) {
            // 基础信息发生变更：显示上级邀请码并禁用该条目点击
            if (args != null && args.length != 0) {
                // args only has to be non-empty; the text shown comes from AppConfig.baseInfo, not
                // from args.
                UserInfo base = AppConfig.baseInfo;
                if (base != null && !TextUtils.isEmpty(base.parentCode)) {
                    // Nothing in this class reverses these changes, so a later event without a
                    // parent code leaves the row as it is.
                    binding.keyboard2.item.titleText.setText(base.parentCode);
                    binding.keyboard2.item.titleText.setVisibility(View.VISIBLE);
                    binding.keyboard2.item.image.setVisibility(View.GONE);
                    binding.keyboard2.item.root.setClickable(false);
                }
            }
        }
    }

    /**
     * 绑定用户基础信息到 UI（邀请码、邀请收益、条目显隐）
     */
    public final void bindAccount(UserInfo info) {
        // A null info leaves every view and selectedCode unchanged.
        if (info == null) {
            return;
        }
        String inviteCode = info.inviteCode;
        // selectedCode is what the copy click uses; a null inviteCode makes it null, and
        // TextUtils.isEmpty then sends that click to the failure toast.
        selectedCode = inviteCode;
        binding.totalText.setText(inviteCode);
        // 分享数据仅做空校验，未展示到 UI
        ShareInfo shareInfo = info.share;
        if (shareInfo != null) {
            TextUtils.isEmpty(shareInfo.title);
            TextUtils.isEmpty(shareInfo.intro);
            TextUtils.isEmpty(shareInfo.url);
        }
        // 邀请收益：有收益按本地货币格式化显示，否则回退 "0"
        float inviteIncome = info.inviteIncome;
        // Zero and negative income both show "0"; a value such as 12.5 is formatted by
        // MoneyFormatter with info.localCurrency.
        if (inviteIncome > 0.0f) {
            String currency = info.localCurrency;
            String incomeString = MoneyFormatter.format(inviteIncome, currency);
            binding.priceText.setText(incomeString);
        } else {
            binding.priceText.setText("0");
        }
        // countdown 不大于 0 时隐藏邀请条目
        if (info.countdown <= 0) {
            // Nothing in this class sets the row visible again, so once hidden it stays hidden for
            // this view.
            binding.keyboard2.root.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定余额到 UI
     */
    public final void bindBalance(WalletInfo balance) {
        if (balance == null) {
            return;
        }
        // 当本地货币余额大于 0 时按货币格式化显示，否则显示 0
        double local = balance.localMoney;
        // Any amount not above 0.0, including a negative balance, shows "0" instead of a formatted
        // amount in the walletBalanceText view.
        if (local > 0.0) {
            String localCurrency = balance.localCurrency;
            String balanceString = MoneyFormatter.format(local, localCurrency);
            binding.titleText.setText(balanceString);
        } else {
            binding.titleText.setText("0");
        }
    }

    /**
     * 关闭当前页面（Activity）
     */
    public final void finishActivity() {
        Activity activity = getActivity();
        // The destroyed and finishing checks make a repeated call, such as the back icon after a
        // language pick, skip finish on an activity already on its way out.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
