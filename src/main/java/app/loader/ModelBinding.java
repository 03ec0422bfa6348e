/*
 * Presenter base that fixes the super argument at 2 and requires a list of models.
 */
package app.loader;

import java.util.List;

import app.contract.Model;
import app.presenter.Presenter;

/**
 * 提供Model列表的Presenter基类
 */
public abstract class ModelBinding extends Presenter {

    public ModelBinding() {
        super(2);
    }

    public abstract List<Model> getModels();
}
