/*
 * Draws nothing; render only stores its argument in state for later reading.
 */
package state;

/**
 * A page state that only records the state it was last asked to show.
 */
public class SimplePageState implements PageState {

    public int state;

    public void render(int state) {
        this.state = state;
    }
}
