/*
 * Dialog presenter where the user types a code and submits it. createView inflates the layout and
 * binds its search button, input and close icon, throwing if any is missing; createConfig makes
 * the dialog full width, centred and not cancelable. onDialogCreated creates the
 * InvitationPresenter, subscribes observers to its model's message and title data, and wires the
 * two buttons. A message value is toasted, while a title value saves the typed code and closes the
 * dialog.
 */
package app.invite2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.contract.Result;
import app.dialog.BaseDialog.DialogConfig;
import app.invitation.InvitationPresenter;
import app.presenter.ActivityPresenter;
import app.viewmodel2.TitleMessageState;
import app.binding.ViewBindingUtils;
import ui.binding.SearchFormBinding;
import com.qualera.market.R;

public final class InvitationDialog extends ActivityPresenter<InvitationPresenter> {

    public SearchFormBinding binding;

    public InvitationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_invitation, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.searchButton;
        Button searchButton = ViewBindingUtils.findChildViewById(view, R.id.searchButton);
        if (searchButton != null) {
            id = R.id.queryInput;
            EditText queryInput = ViewBindingUtils.findChildViewById(view, R.id.queryInput);
            if (queryInput != null) {
                id = R.id.closeIcon;
                ImageView clearIcon = ViewBindingUtils.findChildViewById(view, R.id.closeIcon);
                if (clearIcon != null) {
                    // The root view is cast to LinearLayout, so the top element of the layout must
                    // be one.
                    LinearLayout root = (LinearLayout) view;
                    binding = new SearchFormBinding(root, searchButton, queryInput, clearIcon);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.fullWidth = true;
        config.gravity = Gravity.CENTER;
        config.cancelable = false;
        config.widthRatio = 0.83F;
        return config;
    }

    @Override
    public final void onDialogCreated(Bundle bundle) {
        // The presenter is created before getModel is called; a null model leaves the dialog with
        // no result observers, though both buttons are still wired.
        presenter = new InvitationPresenter(this);
        presenter.create();
        TitleMessageState model = (TitleMessageState) presenter.getModel();
        if (model != null) {
            model.messageData.addSubscriber(new ResultObserver());
            model.titleData.addSubscriber(new SubmitObserver(this));
        }
        // binding is set in createView, so this relies on createView having run first.
        binding.clearIcon.setOnClickListener(new DismissClickListener(this));
        binding.searchButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public final void onResult(Result<?> result) {

    }
}
