/*
 * Receives a string from the countdown fragment's view model and sets it as the panel subtitle;
 * CountdownListFragment subscribes it to titleData.
 */
package app.earn.master;

import app.contract.ResultHandler;

public final class TitleTextCallback extends ResultHandler.Observer
{

    public final CountdownListFragment owner;

    public TitleTextCallback(CountdownListFragment owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void deliver(Object obj)
    {
        String subtitle = (String) obj;
        owner.binding.subtitleText.setText(subtitle);
    }
}
