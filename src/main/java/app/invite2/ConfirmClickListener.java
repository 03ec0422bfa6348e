/*
 * On a confirm click, reads the dialog's input, trims it, wraps it in a string Holder and hands it
 * to the dialog's view to render.
 */
package app.invite2;

import android.view.View;

import java.lang.ref.Reference;

import app.contract.Holder;
import app.contract.ModuleView;
import app.holder.Container;

public final class ConfirmClickListener implements View.OnClickListener {

    public final InvitationDialog dialog;

    public ConfirmClickListener(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String parentCode = this.dialog.binding.queryInput.getText().toString().trim();
        Holder holder = new Container.StringContainer();
        holder.value = parentCode;
        // The view is held through a Reference, so a null reference or a cleared one drops the
        // click without any effect.
        Reference reference = this.dialog.view;
        if (reference != null) {
            ModuleView view = (ModuleView) reference.get();
            if (view != null)
                view.render(holder);
        }
    }
}
