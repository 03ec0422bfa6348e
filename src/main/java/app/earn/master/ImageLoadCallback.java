/*
 * Receives an image path from the countdown fragment's view model and loads it into the panel icon
 * through ImageLoader, with false as its third argument.
 */
package app.earn.master;

import app.contract.ResultHandler;
import app.ui.ImageLoader;

public final class ImageLoadCallback extends ResultHandler.Observer
{

    public final CountdownListFragment owner;

    public ImageLoadCallback(CountdownListFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void deliver(Object obj)
    {
        String path = (String) obj;
        ImageLoader.load(path, owner.binding.icon, false);
    }
}
