/*
 * Makes the panel's card pill-shaped by setting its corner radius to half its current height, so a
 * height of zero leaves square corners.
 */
package app.invite2;

final class CardRadiusRunnable implements Runnable {

    public final InviteFragment panel;

    public CardRadiusRunnable(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.binding.cardView.setRadius(panel.binding.cardView.getHeight() / 2.0F);
    }
}
