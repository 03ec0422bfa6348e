package app.contract;

/***
 * 数据model定义
 * model 是由对应的ModelPresenter创建的
 */
public class Model {
}
