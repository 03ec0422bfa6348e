package app.contract;

/**
 * View接收数据的中间数据结构
 */
public class Holder<M> {
    /**
     * Payload handed to ModuleView.render; it is neither copied nor checked here.
     */
    public M value;
}
