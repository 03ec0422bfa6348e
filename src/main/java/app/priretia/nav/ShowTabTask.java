/*
 * Each run posts the show-tab event with the value 10000 to the app event bus, through one shared
 * stateless instance.
 */
package app.priretia.nav;

import app.event.EventBus;

public final class ShowTabTask implements Runnable {

    public static final ShowTabTask instance = new ShowTabTask();

    @Override
    public void run() {
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10000);
    }
}
