/*
 * Describes a module as a bundle of a view, a listener, and the subscribers and receivers that
 * Loader builds on each call.
 */
package app.contract;

import java.util.List;

/**
 * 模块定义,组合了视图,数据监合能力
 */
public abstract class Module {
    public ModuleView view;
    public Listener listener;

    /**
     * 取view的策略接口
     * @return View, 具体看实现方式
     */
    public abstract ModuleView getView();

    public abstract List<Subscriber> getSubscribers();

    public abstract List<Receiver> getReceivers();

    public abstract Listener getListener();
}
