/*
 * Fragment that shows the daily check-in card and talks to its presenter through sendToView and
 * onResult. A SignInInfoRecord is sent each time the tab becomes visible and after each successful
 * check-in. Its reply, an AccountListRecord, refills the card, while the check-in reply, a
 * BooleanRecord, shows the server's message. expandViews is created in inflateContentView, and
 * every other method reads it, so they all rely on that call having run first.
 */
package app.earn.master;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseRecord;
import app.binding.ViewBindingUtils;
import app.contract.Result;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.presenter.FragmentPresenter;
import app.presenter.Presenter;
import app.priretia.model.TaskTip;
import app.signin.SignInInfoHandlerFactory;
import app.ui.ClickHandler;
import com.qualera.market.R;
import ui.binding.ImageTextBinding;

/**
 * Daily check-in card of the home tab: the days of the current run (call 10203) and a button
 * that checks in for today (call 10202). The header expands and collapses the tips.
 */
public class SignInFragment extends FragmentPresenter<Presenter> {

    /**
     * Set by CheckInClickListener while a check-in is on its way; its reply clears it.
     */
    public boolean inProgress = false;
    /**
     * The card's views; ClickHandler toggles detailPanel, detailDivider and arrowIcon.
     */
    public SignInBinding expandViews;
    /**
     * Set after the first successful load, and nothing here resets it; a later failed load reads
     * it to decide whether to hide the card.
     */
    public boolean hasData = false;

    @Override
    public final void onResult(Result result) {
        if (result instanceof ListRecord.AccountListRecord) {
            ListRecord.AccountListRecord record = (ListRecord.AccountListRecord) result;
            if (!record.success) {
                showMessage(record.message);
                // A card shown before keeps its content; one never filled stays hidden.
                if (!hasData) {
                    expandViews.root.setVisibility(View.GONE);
                }
                return;
            }
            hasData = true;
            // Shown again in case an earlier failure hid it.
            expandViews.root.setVisibility(View.VISIBLE);
            expandViews.titleText.setText(record.title);
            expandViews.incomeText.setText(record.income);
            expandViews.detailPanel.setText(record.signinTips);
            // signedToday means today's check-in is done, so the button is then turned off.
            expandViews.checkInButton.setEnabled(!record.signedToday);
            expandViews.checkInButton.setText(record.signedToday ? R.string.earn_checked_in : R.string.earn_check_in);
            // Old day rows are removed before the new ones are added, so repeated loads do not
            // stack duplicates.
            expandViews.dayList.removeAllViews();
            // A null list leaves the day row empty rather than failing.
            if (record.value != null) {
                for (TaskTip tip : record.value) {
                    ImageTextBinding day = ImageTextBinding.bind(LayoutInflater.from(expandViews.dayList.getContext())
                            .inflate(R.layout.earn_item_sign_day, expandViews.dayList, false));
                    // status 1 marks a day already checked in.
                    day.icon.setImageResource(tip.status == 1 ? R.drawable.ic_check : R.drawable.ic_placeholder);
                    // Each day shows its title above its tip, on two lines.
                    day.titleText.setText(tip.title + "\n" + tip.tip);
                    expandViews.dayList.addView(day.root);
                }
            }
        } else if (result instanceof ListRecord.BooleanRecord) {
            // The check-in reply: the server's message is shown, and after a success the days
            // are asked for again.
            BaseRecord record = (BaseRecord) result;
            // Cleared for every reply, success or failure, so another check-in can start
            // afterward.
            inProgress = false;
            showMessage(record.message);
            if (record.success) {
                sendToView(new TypedRecord.SignInInfoRecord());
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are attached once, after the view exists, and both receive this fragment.
        expandViews.header.setOnClickListener(new ClickHandler(this, 1));
        expandViews.checkInButton.setOnClickListener(new CheckInClickListener(this));
    }

    @Override
    public final void onTabSelected(boolean isVisible) {
        // Only becoming visible triggers a load; hiding the tab sends nothing.
        if (isVisible) {
            sendToView(new TypedRecord.SignInInfoRecord());
        }
    }

    @Override
    public final View inflateContentView() {
        // Inflated with no parent, so the layout params of the root's XML are not applied here.
        View root = getInflater().inflate(R.layout.earn_fragment_sign_in, null, false);
        expandViews = SignInBinding.bind(root);
        return root;
    }

    @Override
    public final Presenter createPresenter() {
        return new SignInInfoHandlerFactory(this);
    }

    public static final class SignInBinding {
        public final LinearLayout root;
        public final View header;
        public final TextView titleText;
        public final TextView incomeText;
        public final ImageView arrowIcon;
        public final LinearLayout dayList;
        public final Button checkInButton;
        public final View detailDivider;
        public final TextView detailPanel;

        public SignInBinding(LinearLayout root, View header, TextView titleText, TextView incomeText, ImageView arrowIcon,
                             LinearLayout dayList, Button checkInButton, View detailDivider, TextView detailPanel) {
            this.root = root;
            this.header = header;
            this.titleText = titleText;
            this.incomeText = incomeText;
            this.arrowIcon = arrowIcon;
            this.dayList = dayList;
            this.checkInButton = checkInButton;
            this.detailDivider = detailDivider;
            this.detailPanel = detailPanel;
        }

        public static SignInBinding bind(View view) {
            // Each required child is looked up in turn, and the first absent one throws with its
            // name. The root itself must be a LinearLayout.
            return new SignInBinding((LinearLayout) view, require(view, R.id.signInHeader), require(view, R.id.signInTitle),
                    require(view, R.id.signInIncome), require(view, R.id.signInArrow), require(view, R.id.signInDays),
                    require(view, R.id.signInButton), require(view, R.id.signInDivider), require(view, R.id.signInDetail));
        }

        /**
         * The result takes the type the caller expects, for example TextView for titleText; a view
         * of another type fails with a ClassCastException where bind passes it on.
         */
        private static <T extends View> T require(View root, int id) {
            T view = ViewBindingUtils.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
