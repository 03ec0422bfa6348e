package app.contract;

/**
 * 定义弱引用订阅必须实现的接口
 */
public interface Subscriber {
    /**
     * 订阅入口
     *
     * @param listener 操作接口能力, 用于从当前订阅能力中取得数据
     */
    void subscribe(Listener listener);
    /**
     * Takes a ready-made holder, independent of any subscribed listener.
     */
    void dispatch(Holder<?> holder);
}
