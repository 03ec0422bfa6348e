package app.contract;

/**
 * 弱引用实现
 */
public interface ModuleView {
    /**
     * 刷新视图,以view自己的方式刷新
     */
    void refresh();


    /**
     * Attaches the subscriber that this view takes its data from.
     */
    void bindSubscriber(Subscriber subscriber);

    /**
     * 渲染视图
     *
     * @param holder 视图数据的中间结构
     */
    void render(Holder<?> holder);
}
