/*
 * Defines the presenter lifecycle pair, subscribe and unSubscribe, for implementations to start
 * and release their work in.
 */
package anda.travel.passenger.common.i;

/**
 * Presenter 基类
 */

public interface IBasePresenter {

    void subscribe();

    void unSubscribe();
}
