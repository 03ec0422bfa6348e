/*
 * Fills the three top slots of the ranking view from a list of InviteIncome entries, putting each
 * entry's invite code in the bottom text and its income in the top text.
 */
package app.invite2;

import java.util.List;

import app.contract.ResultHandler;
import app.priretia.model.InviteIncome;
import com.qualera.market.main.widget.InvitationRankTopView;

public final class RankTopObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public RankTopObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void deliver(Object value) {
        List list = (List) value;
        // Slots are filled in order and stop at the first missing or null entry; a null or empty
        // list, or a null first entry, changes nothing, and any slot that is not reached keeps its
        // earlier text.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            InvitationRankTopView topView = panel.binding.rankTopView;
            // The income is shown through String.valueOf, with no currency formatting.
            String firstAmount = String.valueOf(((InviteIncome) list.get(0)).income);
            String firstName = ((InviteIncome) list.get(0)).inviteCode;
            topView.firstBottomText.setText(firstName);
            topView.firstTopText.setText(firstAmount);
            if (list.size() > 1 && list.get(1) != null) {
                String secondAmount = String.valueOf(((InviteIncome) list.get(1)).income);
                String secondName = ((InviteIncome) list.get(1)).inviteCode;
                topView.secondBottomText.setText(secondName);
                topView.secondTopText.setText(secondAmount);
                if (list.size() > 2 && list.get(2) != null) {
                    String thirdAmount = String.valueOf(((InviteIncome) list.get(2)).income);
                    String thirdName = ((InviteIncome) list.get(2)).inviteCode;
                    topView.thirdBottomText.setText(thirdName);
                    topView.thirdTopText.setText(thirdAmount);
                }
            }
        }
    }
}
