/*
 * List model over InviteRecord rows that adds nothing to ListViewModel.
 */
package app.viewmodel2;

import app.priretia.model.InviteRecord;
import app.viewmodel.ListViewModel;

public final class ProfileData extends ListViewModel<InviteRecord> {

}
