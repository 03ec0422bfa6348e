package app.invite2;

import java.util.List;

import app.contract.ResultHandler;
import app.priretia.model.InviteIncome;
import com.qualera.market.main.widget.InvitationRankTopView;

/**
 * Shows up to the first three ranking entries in list order.
 */
public final class RankTopObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public RankTopObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void onValue(Object value) {
        List list = (List) value;
        InviteFragment panel = this.panel;
        // Filling stops at the first missing or null entry, so later entries are never shown. Any
        // slot that is not filled keeps its earlier text.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            InvitationRankTopView topView = panel.binding.rankTopView;
            // Each slot shows its amount as plain text, next to the nickname.
            String firstAmount = String.valueOf(((InviteIncome) list.get(0)).amount);
            String firstName = ((InviteIncome) list.get(0)).nickname;
            topView.firstName.setText(firstName);
            topView.firstAmount.setText(firstAmount);
            if (list.size() > 1 && list.get(1) != null) {
                InvitationRankTopView secondView = panel.binding.rankTopView;
                String secondAmount = String.valueOf(((InviteIncome) list.get(1)).amount);
                String secondName = ((InviteIncome) list.get(1)).nickname;
                secondView.secondName.setText(secondName);
                secondView.secondAmount.setText(secondAmount);
                if (list.size() > 2 && list.get(2) != null) {
                    InvitationRankTopView thirdView = panel.binding.rankTopView;
                    String thirdAmount = String.valueOf(((InviteIncome) list.get(2)).amount);
                    String thirdName = ((InviteIncome) list.get(2)).nickname;
                    thirdView.thirdName.setText(thirdName);
                    thirdView.thirdAmount.setText(thirdAmount);
                }
            }
        }
    }
}
