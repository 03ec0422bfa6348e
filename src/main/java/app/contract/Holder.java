package app.contract;

/**
 * View接收数据的中间数据结构
 */
public class Holder<M> {
    /**
     * Payload handed to View2.render; it is neither copied nor checked here.
     */
    public M value;
}
