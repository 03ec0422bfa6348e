package app.contract;

/**
 * 支持订阅者通过操作接口取得数据
 */
public interface Listener {

    void start();
    /**
     * 接收订阅入口
     *
     * @param receiver 订阅者
     */
    void register(Receiver receiver);

    /**
     * 把封装好的数据结构返回给订阅者
     *
     * @param result 带数据的结果
     */
    void deliverResult(Result<?> result);
}
