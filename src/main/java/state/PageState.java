package state;

/**
 * A state a page can show again.
 */
public interface PageState {
}
