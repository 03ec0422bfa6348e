/*
 * Callback for results, plus a hook to attach the rendering view.
 */
package app.contract;

/**
 * 弱引用订阅者定义
 */
public interface Receiver {
    void onResult(Result<?> result);

    void attachView(ModuleView view);
}
