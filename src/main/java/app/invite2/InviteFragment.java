/*
 * Drives an invitation screen: it inflates and checks the layout, shows InviteIncome items through
 * InviteAdapter and InviteListBuilder, and routes taps to sharing, copying, a rules web page and a
 * records screen. onViewCreated wires the click listeners and subscribes observers to five data
 * streams of the presenter's SettingsState model. Share text, share image, invite code and rule
 * URL live in fields that the click handlers read at tap time, so each tap uses the values held
 * then. inflateContentView must run before onViewCreated, because onViewCreated dereferences the
 * binding it creates.
 */
package app.invite2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.base.base.list.BaseListFragment;
import com.qualera.market.base.base.list.ListController;
import com.qualera.market.main.ui.callfor.CallforRecordActivity;
import com.qualera.market.main.widget.GradientTextView;
import com.qualera.market.main.widget.InvitationRankTopView;

import adapter.InviteAdapter;
import app.analytics.Analytics;
import app.AppContext;
import ui.binding.RankingBinding;
import app.contract.Model;
import app.device.DeviceIdUtils;
import app.presenter.PresenterHost;
import app.tracker.ActivityTracker;
import app.list.view.ListViewBuilder;
import app.loader.ModelBinding;
import widget.loadmore.DataListAdapter;
import app.priretia.model.InviteIncome;
import app.presenter.Presenter;
import presenter.InvitePresenter;
import share.MessageBase;
import share.ShareHandler;
import share.SimpleShareHandler;
import app.viewmodel.DataState;
import app.text.TextFormatUtil;
import app.toast.ToastHelper;
import app.task.TrackingManager;
import com.qualera.market.framework.clipboard.ClipboardUtils;
import app.viewmodel2.SettingsState;
import app.binding.ViewBindingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// 邀请活动Fragment：展示活动规则、邀请列表与分享入口。
public class InviteFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Set only by inflateContentView; null before that, and every handler below assumes it is set.
     */
    public RankingBinding binding; // 绑定视图
    public static final int INITIAL_VALUE = 0x0;
   /**
    * Created on first use in onClick and replaced when the tapped action needs a different handler
    * type, so one field serves both the text share and the message share.
    */
   public ShareHandler shareHandler;
    public WebDialog webDialog;
    public InviteDialog inviteDialog;
   /**
    * Both start empty; with an empty image the message share falls back to text only, and with
    * empty text the shares still run with an empty string.
    */
   public String shareText = "", shareImageBase64 = "";
    /**
     * Read by the invite code copy tap, where an empty value makes the tap do nothing and show no
     * toast.
     */
    public String inviteCode = "";
    public final PresenterHost presenterHost = new PresenterHost(this);

    @Override
    public final Presenter createPresenter() {
 // onViewCreated casts the presenter field to InvitePresenter, so whatever sets that field must
 // yield this type.
 return new InvitePresenter(this);
    }

    @Override
    public final ListController.ListConfig createListHelper() {
 return new InviteListBuilder(this);
    }

    @Override
    public final DataListAdapter<InviteIncome, ?> createAdapter() {
 return new InviteAdapter(getItems());
    }

    @Override
    public final void onReload() {}

    @Override
    public final ModelBinding buildViewModel() {
 // Builds its own InvitePresenter, a distinct instance from the one createPresenter returns.
 return new InvitePresenter(this);
    }

    /**
     * While empty, tapping label4 opens no rules dialog.
     */
    public String ruleUrl = "";

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every listener below is this fragment, so onClick tells the taps apart by view id;
        // label4, gradientText and card lead to the rules dialog, the code copy and the records
        // screen.
        binding.fourthColumn.setOnClickListener(this);
        binding.secondColumn.setOnClickListener(this);
        binding.thirdColumn.setOnClickListener(this);
        binding.label4.setOnClickListener(this);
        binding.gradientText.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.card.setOnClickListener(this);
        // The cast requires the presenter to be an InvitePresenter; if its model is not a
        // SettingsState, no observers are added and none of these streams reach the screen.
        final Model model = ((InvitePresenter) presenter).getModel();
        if (model instanceof SettingsState) {
            final SettingsState state = (SettingsState) model;
            // Each observer holds this fragment and is registered on one stream: group, user,
            // config, income summary and income money data, in that order.
            state.groupsData.addSubscriber(new RankTopObserver(this));
            state.userData.addSubscriber(new HeaderObserver(this));
            state.configData.addSubscriber(new BannerObserver(this));
            state.incomeSummaryData.addSubscriber(new IncomeObserver(this));
            state.incomeMoneyData.addSubscriber(new RewardObserver(this));
        }

        // Copies inviteCode as it is at this moment. Later changes to the field do not reach label6
        // through this line.
        binding.label6.setText(inviteCode);
        // post queues the runnable to run later on the UI thread instead of inside onViewCreated.
        binding.card3.post(new CardRadiusRunnable(this));
    }

    /**
     * Runs on every visibility change; only a tab becoming visible is reported and reloaded.
     */
    @Override
    public final void onTabSelected(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            return;
        }
        // 上报进入 Tab 的事件
        TrackingManager.enqueueReport("tab_enter", new int[]{3}, -1);
        // The tab-enter report above is queued before this check, so it is sent even when the
        // device id is not ready; only the Refresh push is skipped.
        if (!DeviceIdUtils.isReady()) {
            return;
        }
        // Pushes a Refresh state through sendToView each time the tab becomes visible while the
        // device id is ready.
        sendToView(new DataState.Refresh());
    }

    @Override
    public final View inflateContentView() {
        View view = getLayoutInflater().inflate(R.layout.app_fragment_invite, null, false);

        // id always holds the last id looked up, so the exception at the end names the first
        // missing view; card1, card2, layoutRule, layoutRule2, label33, label55 and label66 must
        // exist but are only checked and not kept in the binding.
        int id = R.id.activity_list;
        RecyclerView activityList = ViewBindingUtils.findChildViewById(view, id);
        if (activityList != null) {
            id = R.id.button;
            Button button = ViewBindingUtils.findChildViewById(view, id);
            if (button != null) {
                id = R.id.card;
                ConstraintLayout card = ViewBindingUtils.findChildViewById(view, id);
                if (card != null) {
                    id = R.id.card1;
                    CardView card1 = ViewBindingUtils.findChildViewById(view, id);
                    if (card1 != null) {
                        id = R.id.card2;
                        CardView card2 = ViewBindingUtils.findChildViewById(view, id);
                        if (card2 != null) {
                            id = R.id.card3;
                            CardView card3 = ViewBindingUtils.findChildViewById(view, id);
                            if (card3 != null) {
                                id = R.id.header_layout;
                                InvitationRankTopView headerLayout = ViewBindingUtils.findChildViewById(view, id);
                                if (headerLayout != null) {
                                    id = R.id.imageView;
                                    ImageView imageView = ViewBindingUtils.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = R.id.line;
                                        View line = ViewBindingUtils.findChildViewById(view, id);
                                        if (line != null) {
                                            id = R.id.first_column;
                                            LinearLayout firstColumn = ViewBindingUtils.findChildViewById(view, id);
                                            if (firstColumn != null) {
                                                id = R.id.second_column;
                                                LinearLayout secondColumn = ViewBindingUtils.findChildViewById(view, id);
                                                if (secondColumn != null) {
                                                    id = R.id.third_column;
                                                    LinearLayout thirdColumn = ViewBindingUtils.findChildViewById(view, id);
                                                    if (thirdColumn != null) {
                                                        id = R.id.fourth_column;
                                                        LinearLayout fourthColumn = ViewBindingUtils.findChildViewById(view, id);
                                                        if (fourthColumn != null) {
                                                            id = R.id.layout_rule;
                                                            RelativeLayout layoutRule = ViewBindingUtils.findChildViewById(view, id);
                                                            if (layoutRule != null) {
                                                                id = R.id.layout_rule2;
                                                                RelativeLayout layoutRule2 = ViewBindingUtils.findChildViewById(view, id);
                                                                if (layoutRule2 != null) {
                                                                    id = R.id.gradient_text;
                                                                    GradientTextView gradientText = ViewBindingUtils.findChildViewById(view, id);
                                                                    if (gradientText != null) {
                                                                        id = R.id.label1;
                                                                        TextView label1 = ViewBindingUtils.findChildViewById(view, id);
                                                                        if (label1 != null) {
                                                                            id = R.id.label2;
                                                                            TextView label2 = ViewBindingUtils.findChildViewById(view, id);
                                                                            if (label2 != null) {
                                                                                id = R.id.label3;
                                                                                TextView label3 = ViewBindingUtils.findChildViewById(view, id);
                                                                                if (label3 != null) {
                                                                                    id = R.id.label33;
                                                                                    TextView label33 = ViewBindingUtils.findChildViewById(view, id);
                                                                                    if (label33 != null) {
                                                                                        id = R.id.label4;
                                                                                        TextView label4 = ViewBindingUtils.findChildViewById(view, id);
                                                                                        if (label4 != null) {
                                                                                            id = R.id.label5;
                                                                                            TextView label5 = ViewBindingUtils.findChildViewById(view, id);
                                                                                            if (label5 != null) {
                                                                                                id = R.id.label55;
                                                                                                TextView label55 = ViewBindingUtils.findChildViewById(view, id);
                                                                                                if (label55 != null) {
                                                                                                    id = R.id.label6;
                                                                                                    TextView label6 = ViewBindingUtils.findChildViewById(view, id);
                                                                                                    if (label6 != null) {
                                                                                                        id = R.id.label66;
                                                                                                        TextView label66 = ViewBindingUtils.findChildViewById(view, id);
                                                                                                        if (label66 != null) {
                                                                                                            // The layout root must be a RelativeLayout, or this
                                                                                                            // cast throws ClassCastException.
                                                                                                            RelativeLayout rootView = (RelativeLayout) view;
                                                                                                            // Argument order must match the RankingBinding
                                                                                                            // constructor; the fields used elsewhere, such as
                                                                                                            // label6, card3 and the four columns, all come from
                                                                                                            // here.
                                                                                                            binding = new RankingBinding(rootView, button, card, card3, headerLayout, imageView, line, firstColumn, secondColumn, thirdColumn, fourthColumn, gradientText, label1, label2, label3, label4, label5, label6);
                                                                                                            return rootView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message; getResourceName itself
        // throws if the id has no resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public final void onItemClicked(Parcelable parcelable) {
        InviteIncome item = (InviteIncome) parcelable;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // button and third_column share one branch: a plain text share plus an analytics event
            // and a tracking report, both named invite_click.
            case R.id.button:
            case R.id.third_column: {
                // Reuses the current handler only if it already is a SimpleShareHandler; otherwise
                // a new one on the application context takes its place.
                if (!(shareHandler instanceof SimpleShareHandler)) {
                    shareHandler = new SimpleShareHandler(AppContext.context);
                }
                shareHandler.share(shareText);
                Analytics.logEvent("invite_click");
                TrackingManager.enqueueReport("invite_click", new int[0], -1);
            }
            break;
            case R.id.fourth_column: {
                // Same reuse rule for the message share: an existing MessageBase is kept, and
                // anything else is replaced by a new DefaultMessage.
                if (!(shareHandler instanceof MessageBase)) {
                    shareHandler = new DefaultMessage(AppContext.context);
                }
                final ShareHandler handler = shareHandler;
                final String text = shareText;
                final String imageBase64 = shareImageBase64;
                // uri stays null unless a file was saved, and it is only put into the intent when
                // file is non-null.
                Uri uri = null;
                // 解析 Base64 图片，支持带 data:image 前缀的格式
                Bitmap bitmap;
                try {
                    if (!TextUtils.isEmpty(imageBase64)) {
                        // With a data:image prefix only the text after the first comma is decoded;
                        // if there is no comma, the [1] index throws and the catch below leaves
                        // bitmap null.
                        if (imageBase64.startsWith("data:image")) {
                            byte[] bytes = Base64.decode(imageBase64.split(",")[1], Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not an image, which
                            // also sends the flow to the text-only share at the bottom.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } else {
                            byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    // Any decoding failure, including invalid Base64, is logged and treated as
                    // having no image.
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    // 将图片保存到相册目录后，带图发起系统分享
                    String fileName = System.currentTimeMillis() + ".png";
                    String path = "";
                    if (TextUtils.isEmpty("")) {
                        String[] parts = fileName.split("\\.");
                        String jpgName = parts.length > 0 ? TextFormatUtil.concat(new StringBuilder(), parts[0], ".jpg") : fileName;
                        // The file goes under the public DCIM directory in an appShare folder,
                        // e.g. DCIM/appShare/12345.jpg.
                        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                + "/appShare/" + jpgName;
                    }
                    File file;
                    if (TextUtils.isEmpty(path)) {
                        file = null;
                    } else {
                        file = new File(path);
                        FileOutputStream stream = null;
                        try {
                            // Missing parent folders and the file itself are created before
                            // writing; the bitmap is then written as JPEG at quality 80.
                            File parentFile = file.getParentFile();
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            stream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Without the saved image, only the text is shared.
                            file = null;
                        } finally {
                            // Flush and close are tried separately, so a flush failure still lets
                            // close run; neither changes file.
                            if (stream != null) {
                                try {
                                    stream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    try {
                        if (file != null) {
                            // From API 24 (N) on, file URIs may not be handed to other apps, so
                            // FileProvider gives a content URI under the package name plus
                            // ".fileprovider"; if no provider has that authority, getUriForFile
                            // throws and the catch turns it into onShareFailed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(handler.context,
                                        handler.context.getPackageName() + ".fileprovider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                        }
                        // Builds an ACTION_SEND intent with the text and a skip_preview extra;
                        // when saving failed the intent is still sent, but as text/plain without a
                        // stream.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", text);
                        intent.putExtra("skip_preview", true);
                        if (file != null) {
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.setType("image/*,text/plain");
                        } else {
                            intent.setType("text/plain");
                        }
                        // A non-empty target package limits the intent to that one app; an empty
                        // one leaves the choice to the system.
                        if (!TextUtils.isEmpty(handler.getTargetPackage())) {
                            intent.setPackage(handler.getTargetPackage());
                        }
                        handler.startShare(text, intent);
                    } catch (Exception e) {
                        // Any exception while building or starting the share is reported through
                        // the handler instead of escaping the click.
                        handler.onShareFailed();
                    }
                } else {
                    // Without a decodable image the handler's own text share is used and no intent
                    // is built here.
                    handler.share(text);
                }
            }
            break;
            case R.id.second_column: {
                // The success toast requires non-empty text and a true result from
                // ClipboardUtils.copyText; any other case shows the failure toast.
                if (!TextUtils.isEmpty(shareText) && ClipboardUtils.copyText(AppContext.context, shareText)) {
                    showToast(R.string.invite_copy_success);
                } else {
                    showToast(R.string.invite_copy_failure);
                }
            }
            break;
            case R.id.gradient_text: {
                // Copies the invite code; unlike the share-text copy, nothing is shown when the
                // code is empty or the copy fails.
                if (!TextUtils.isEmpty(inviteCode) && ClipboardUtils.copyText(AppContext.context, inviteCode)) {
                    showToast(R.string.invite_rank_copy_success);
                }
            }
            break;
            case R.id.label4: {
                // Needs a host activity and a non-empty ruleUrl; otherwise the tap does nothing.
                if (getHostActivity() != null && !TextUtils.isEmpty(ruleUrl)) {
                    // A new WebDialog is made only when none exists or the last one is no longer
                    // showing, so repeated taps do not stack dialogs.
                    if (webDialog == null || !webDialog.isShowing()) {
                        webDialog = new WebDialog(getHostActivity(), ruleUrl);
                        webDialog.show();
                    }
                }
            }
            break;
            case R.id.card: {
                // Starts CallforRecordActivity from the activity ActivityTracker reports as
                // current, not from this fragment's host; with no current activity the tap does
                // nothing.
                final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, CallforRecordActivity.class));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Looks the string up through AppContext.context rather than the fragment, then hands the text
     * to ToastHelper.
     */
    public final void showToast(int resId) {
        ToastHelper.show(AppContext.context.getResources().getString(resId));
    }
    /**
     * List setup for the invite list; it sets hasLoadMore and hasRefresh to false.
     */
    public static final class InviteListBuilder extends ListViewBuilder<InviteIncome> {

    public InviteListBuilder(final InviteFragment fragment) {
        // Reads recyclerView and listCallback from the fragment at construction, so both must
        // already be set when createListHelper runs.
        super(fragment.recyclerView, fragment.listCallback);
        this.hasLoadMore = false;
        this.hasRefresh = false;
    }

    /**
     * The loading view is a plain opaque white view filling the parent, so nothing from below
     * shows through.
     */
    @Override
    public final View createLoadingView() {
        final View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public final View createEmptyView() {
        // Same plain white full-size view as the loading view, so an empty list shows blank white
        // with no message.
        final View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}

}
