/*
 * Builds the reward home page. It inflates a fixed layout, places five child fragments in its
 * section containers, and fills a header with the wallet's coin and local-money values and a
 * flipping strip of announcements. Data comes in two ways: an ItemListRecord through onResult,
 * which also stops the pull-to-refresh spinner, and an account-asset change event through
 * EventBus, which rereads AppConfig.accountAssets. onViewCreated also wires the refresh and scroll
 * listeners. After the first layout pass it gives the two list children their on-screen exposure
 * window and gives the scroll view its header height.
 */
package app.earn.master;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.main.widget.GradientTextView;
import com.qualera.market.main.widget.HssNestedScrollView2;

import java.util.List;

import app.contract.Result;
import app.priretia.model.Announcement;
import app.event.EventBus;
import app.injection.AppConfig;
import app.injection.MoneyFormatter;
import app.model2.WalletInfo;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.presenter.Presenter;
import app.presenter.FragmentPresenter;
import app.refresh.RefreshListener;
import app.scroll.ScrollListener;
import app.signin.HomeHeaderEventHandlerFactory;
import app.task.DispatchTask;
import app.task.TrackingManager;
import app.binding.ViewBindingUtils;
import com.qualera.market.R;
import ui.binding.MainPageBinding;

public class RewardHomeFragment extends FragmentPresenter implements EventBus.DataChangeListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by inflateContentView; every later view access in this class goes through it.
     */
    public MainPageBinding binding;
    /**
     * Each child field is set only when onViewCreated creates a new fragment for that tag; if the
     * child manager already holds the tag, the field stays null.
     */
    public MasterHeaderFragment navAndTaskingFragment;
    public SignInFragment signInFragment;
    public RewardListFragment rewardFragment;
    public CountdownListFragment recommendFragment;
    public MasterListFragment commendTasksFragment;

    /**
     * Only ItemListRecord results are handled; any other Result is ignored.
     */
    @Override
    public final void onResult(Result result) {
        if (result instanceof ListRecord.ItemListRecord) {
            ListRecord.ItemListRecord event = (ListRecord.ItemListRecord) result;
            // A non-empty message is shown whether or not the request succeeded.
            if (!TextUtils.isEmpty(event.message)) {
                showMessage(event.message);
            }
            // When success is false, the header and flipper keep their previous state. The
            // refresh indicator is still stopped below.
            if (event.success) {
                // event.value is passed to updateHeaderInfo, which returns without changes when it
                // is null.
                updateHeaderInfo(event.value);

                List<Announcement> announcements = event.items;
                // A null or empty announcement list hides the whole flipper instead of leaving old
                // entries on screen.
                if (announcements == null || announcements.size() == 0) {
                    binding.flipper.setVisibility(View.GONE);

                } else {
                    binding.flipper.setVisibility(View.VISIBLE);
                    // The flipper is stopped and cleared before rebuilding, so entries from an
                    // earlier result do not pile up and flipping restarts from the new first item.
                    binding.flipper.stopFlipping();
                    binding.flipper.removeAllViews();
                    for (Announcement announcement : announcements) {
                        // Null entries are skipped, so a list that holds only nulls leaves the
                        // flipper visible but empty.
                        if (announcement == null) continue;

                        // Each announcement gets its own freshly inflated row; the icon is only
                        // checked to exist and is never filled.
                        View itemView = getLayoutInflater().inflate(R.layout.main_announcement_item, null, false);
                        int id = R.id.iv_icon;
                        if ((ImageView) ViewBindingUtils.findChildViewById(itemView, id) != null) {
                            id = R.id.tv_content;
                            GradientTextView title = ViewBindingUtils.findChildViewById(itemView, id);
                            if (title != null) {
                                id = R.id.tv_time;
                                GradientTextView time = ViewBindingUtils.findChildViewById(itemView, id);
                                if (time != null) {
                                    ConstraintLayout layout = (ConstraintLayout) itemView;

                                    title.setText(announcement.content);

                                    // An empty or null time hides the time label, so the row shows
                                    // only the content.
                                    if (TextUtils.isEmpty(announcement.time)) {
                                        time.setVisibility(View.GONE);
                                    } else {
                                        time.setVisibility(View.VISIBLE);
                                        time.setText(announcement.time);
                                    }
                                    binding.flipper.addView(layout);
                                    // A completed row skips the throw below; reaching that throw
                                    // means one of the three lookups failed.
                                    continue;
                                }
                            }
                        }
                        // id was last set before the failed lookup, e.g. R.id.tv_time when only
                        // the time view is missing.
                        String missingId = itemView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    // Starts only after every row has been added, so the flipper cycles through
                    // the complete new set.
                    binding.flipper.startFlipping();
                }
            }

            // Runs for every ItemListRecord, including one with success false, so the spinner
            // cannot stay stuck after a pull.
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onEvent(String target, Object... data) {
        // The test is the literal's endsWith(target), so target must equal that name or be a
        // trailing part of it. data must be non-null and non-empty, but its contents are not read;
        // the header is rebuilt from AppConfig.accountAssets.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(target) && data != null && data.length != 0) {
            updateHeaderInfo(AppConfig.accountAssets);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the page layout built by inflateContentView, which either returns a view or throws.
        View view = inflateContentView();
        if (view == null) {
            view = inflater.inflate(0, container, false);
        }

        // Registered for only the asset-change target. onEvent filters the target again.
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Children are looked up by tag first, so a child manager that already holds a fragment
        // under a tag is not given a second copy.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String tag;
        if (manager.findFragmentByTag(tag = "reward") == null) {
            // The tags map to containers as: reward to section3, sign_in to section2, recommend to
            // section1, nav_and_tasking to section0 and commend_tasks to section4.
            transaction.add(R.id.section3, rewardFragment = new RewardListFragment(), tag);
        }
        if (manager.findFragmentByTag(tag = "sign_in") == null) {
            transaction.add(R.id.section2, signInFragment = new SignInFragment(), tag);
        }
        if (manager.findFragmentByTag(tag = "recommend") == null) {
            transaction.add(R.id.section1, recommendFragment = new CountdownListFragment(), tag);
        }
        if (manager.findFragmentByTag(tag = "nav_and_tasking") == null) {
            transaction.add(R.id.section0, navAndTaskingFragment = new MasterHeaderFragment(), tag);
        }
        if (manager.findFragmentByTag(tag = "commend_tasks") == null) {
            transaction.add(R.id.section4, commendTasksFragment = new MasterListFragment(), tag);
        }
        // All additions are committed in one transaction.
        transaction.commit();

        // Both click handlers are shared INSTANCE singletons rather than objects tied to this
        // fragment.
        binding.actionButton.setOnClickListener(MainTabClickListener.INSTANCE);
        binding.banner.setOnClickListener(MyCenterClickListener.INSTANCE);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner starts on, and stays on until onResult receives an ItemListRecord.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Two ScrollListener instances are attached: this one for scroll-state changes, and the
        // one added at the end of this method for scroll-position changes.
        binding.scrollView.setScrollStateChangeListener(new ScrollListener(this));

        // Measurements are taken in a global-layout callback because the heights and screen
        // positions read here are only known after layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {

                if (RewardHomeFragment.this.commendTasksFragment != null) {
                    int containerHeight = RewardHomeFragment.this.binding.refreshLayout.getHeight();
                    // Stretch the task list to the visible height of the refresh container
                    View listView = RewardHomeFragment.this.commendTasksFragment.recyclerView;
                    // Makes the task list exactly as tall as the refresh container; the params are
                    // set again so the new height is applied.
                    listView.getLayoutParams().height = containerHeight;
                    listView.setLayoutParams(listView.getLayoutParams());

                    int[] location = new int[2];
                    RewardHomeFragment.this.binding.refreshLayout.getLocationOnScreen(location);
                    // The exposure window is in screen coordinates, e.g. a refresh layout at y 200
                    // with height 1600 gives exposureTop 200 and exposureBottom 1800.
                    RewardHomeFragment.this.commendTasksFragment.exposureTop = location[1];
                    RewardHomeFragment.this.commendTasksFragment.exposureBottom = location[1] + containerHeight;
                }

                if (RewardHomeFragment.this.recommendFragment != null) {
                    // The recommend list gets the same window but keeps its own height.
                    int containerHeight = RewardHomeFragment.this.binding.refreshLayout.getHeight();

                    int[] location = new int[2];
                    RewardHomeFragment.this.binding.refreshLayout.getLocationOnScreen(location);
                    RewardHomeFragment.this.recommendFragment.exposureTop = location[1];
                    RewardHomeFragment.this.recommendFragment.exposureBottom = location[1] + containerHeight;
                }

                // The scroll view's header height is the height of contentLayout as measured in
                // this pass.
                int viewHeight = RewardHomeFragment.this.binding.contentLayout.getHeight();
                RewardHomeFragment.this.binding.scrollView.setHeadViewHeight(viewHeight);

                // Removing the listener makes this run once; without it the height change above
                // would cause another layout pass and run it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        binding.scrollView.setOnScrollChangeListener(new ScrollListener(this));
    }

    @Override
    public final void onHidden() {
        // On hide, submits a DispatchTask built from an empty int array and 0.
        TrackingManager.submit(new DispatchTask(new int[0], 0));
    }

    @Override
    public final void onTabSelected(boolean fromLander) {
        // Each tab selection sends a HomeHeaderRecord and queues a "tab_enter" report with the
        // values {1} and -1.
        sendToView(new TypedRecord.HomeHeaderRecord());
        TrackingManager.enqueueReport("tab_enter", new int[]{1}, -1);
    }

    @Override
    public final View inflateContentView() {
        // Looks up the required views one inside the next. Each else branch stores the ID of the
        // view that was not found, so the final throw names the first missing view.
        View root = getLayoutInflater().inflate(R.layout.main_page, null, false);
        // If refresh_layout itself is missing, no branch below runs and id keeps this value.
        int id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = ViewBindingUtils.findChildViewById(root, id);
        if (refreshLayout != null) {
            int scrollViewId = R.id.scroll_view;
            HssNestedScrollView2 scrollView = ViewBindingUtils.findChildViewById(root, scrollViewId);
            if (scrollView != null) {
                int contentLayoutId = R.id.content_layout;
                LinearLayout contentLayout = ViewBindingUtils.findChildViewById(root, contentLayoutId);
                if (contentLayout != null) {
                    int section0Id = R.id.section0;
                    FrameLayout section0 = ViewBindingUtils.findChildViewById(root, section0Id);
                    if (section0 != null) {
                        int section1Id = R.id.section1;
                        FrameLayout section1 = ViewBindingUtils.findChildViewById(root, section1Id);
                        if (section1 != null) {
                            int section3Id = R.id.section3;
                            FrameLayout section3 = ViewBindingUtils.findChildViewById(root, section3Id);
                            if (section3 != null) {
                                int section2Id = R.id.section2;
                                FrameLayout section2 = ViewBindingUtils.findChildViewById(root, section2Id);
                                if (section2 != null) {
                                    int section4Id = R.id.section4;
                                    FrameLayout section4 = ViewBindingUtils.findChildViewById(root, section4Id);
                                    if (section4 != null) {
                                        int actionLayoutId = R.id.layout_action;
                                        LinearLayout actionLayout = ViewBindingUtils.findChildViewById(root, actionLayoutId);
                                        if (actionLayout != null) {
                                            int buttonId = R.id.button;
                                            Button button = ViewBindingUtils.findChildViewById(root, buttonId);
                                            if (button != null) {
                                                int titleTextId = R.id.titleText;
                                                TextView titleText = ViewBindingUtils.findChildViewById(root, titleTextId);
                                                if (titleText != null) {
                                                    int subtitleTextId = R.id.subtitleText;
                                                    TextView subtitleText = ViewBindingUtils.findChildViewById(root, subtitleTextId);
                                                    if (subtitleText != null) {
                                                        int noteTextId = R.id.noteText;
                                                        TextView noteText = ViewBindingUtils.findChildViewById(root, noteTextId);
                                                        if (noteText != null) {
                                                            int beanCountId = R.id.tv_bean_count;
                                                            TextView beanCount = ViewBindingUtils.findChildViewById(root, beanCountId);
                                                            if (beanCount != null) {
                                                                int beanCountLabelId = R.id.bean_count_label;
                                                                TextView beanCountLabel = ViewBindingUtils.findChildViewById(root, beanCountLabelId);
                                                                if (beanCountLabel != null) {
                                                                    int flipperId = R.id.flipper;
                                                                    ViewFlipper flipper = ViewBindingUtils.findChildViewById(root, flipperId);
                                                                    if (flipper != null) {
                                                                        int rightImageId = R.id.rightImage;
                                                                        ImageView rightImage = ViewBindingUtils.findChildViewById(root, rightImageId);
                                                                        if (rightImage != null) {
                                                                            int bannerId = R.id.banner;
                                                                            ImageView banner = ViewBindingUtils.findChildViewById(root, bannerId);
                                                                            if (banner != null) {
                                                                                int headerViewId = R.id.header_view;
                                                                                ConstraintLayout headerView = ViewBindingUtils.findChildViewById(root, headerViewId);
                                                                                if (headerView != null) {
                                                                                    int codeTextId = R.id.tv_code;
                                                                                    TextView codeText = ViewBindingUtils.findChildViewById(root, codeTextId);
                                                                                    if (codeText != null) {
                                                                                        // The root must be a LinearLayout. rightImage,
                                                                                        // headerView, codeText and beanCountLabel are only
                                                                                        // checked to exist and are left out of the binding;
                                                                                        // section3 is passed before section2.
                                                                                        binding = new MainPageBinding((LinearLayout) root, refreshLayout, scrollView, contentLayout, section0, section1, section3, section2, section4, actionLayout, button, titleText, subtitleText, noteText, beanCount, flipper, banner);
                                                                                        return root;
                                                                                    }
                                                                                    // Reached only when tv_code is missing, because
                                                                                    // every view before it was found.
                                                                                    id = codeTextId;
                                                                                } else {
                                                                                    id = headerViewId;
                                                                                }
                                                                            } else {
                                                                                id = bannerId;
                                                                            }
                                                                        } else {
                                                                            id = rightImageId;
                                                                        }
                                                                    } else {
                                                                        id = flipperId;
                                                                    }
                                                                } else {
                                                                    id = beanCountLabelId;
                                                                }
                                                            } else {
                                                                id = beanCountId;
                                                            }
                                                        } else {
                                                            id = noteTextId;
                                                        }
                                                    } else {
                                                        id = subtitleTextId;
                                                    }
                                                } else {
                                                    id = titleTextId;
                                                }
                                            } else {
                                                id = buttonId;
                                            }
                                        } else {
                                            id = actionLayoutId;
                                        }
                                    } else {
                                        id = section4Id;
                                    }
                                } else {
                                    id = section2Id;
                                }
                            } else {
                                id = section3Id;
                            }
                        } else {
                            id = section1Id;
                        }
                    } else {
                        id = section0Id;
                    }
                } else {
                    id = contentLayoutId;
                }
            } else {
                id = scrollViewId;
            }
        }
        // For example, when the flipper is absent, id is R.id.flipper and the message ends with
        // its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final Presenter createPresenter() {
        // The presenter is a HomeHeaderEventHandlerFactory bound to this fragment.
        return new HomeHeaderEventHandlerFactory(this);
    }

    /**
     * Shared by onResult and onEvent, so both data paths render the header the same way.
     */
    public final void updateHeaderInfo(WalletInfo info) {
        // A null wallet leaves the header showing its previous values.
        if (info == null) return;

        binding.titleText.setText(String.valueOf(info.coin));
        // The money text is formatted once from localMoney and localCurrency and written to both
        // subtitleText and noteText.
        String texts = MoneyFormatter.format(info.localMoney, info.localCurrency);
        binding.subtitleText.setText(texts);
        binding.noteText.setText(texts);

        // LineCountRunnable is posted on subtitleText, so it runs later on that view's UI thread
        // queue rather than during this update.
        binding.subtitleText.post(new LineCountRunnable(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
