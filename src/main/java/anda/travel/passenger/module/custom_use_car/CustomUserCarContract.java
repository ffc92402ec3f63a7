/*
 * Pairs the presenter and view for the custom car-use request form. The presenter keeps the chosen
 * start and end times and runs the submission. The view hands back each typed field as a raw
 * string and shows the success dialog once the request has gone through.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

public interface CustomUserCarContract {
    interface Presenter extends IBasePresenter {
        /**
         * 设置开始时间
         */
        void setStartTime(Long time);

        /**
         * 获取开始时间
         */
        Long getStartTime();

        /**
         * 获取结束时间
         */
        Long getEndTime();

        /**
         * 设置结束时间
         */
        void setEndTime(Long time);

        /**
         * 提交用车信息
         */
        void submit();
    }

    /**
     * Every getter returns the field text unparsed, possibly empty, so the emptiness and number
     * checks are made by the presenter's submit, not here.
     */
    interface View2 extends IBaseView<CustomUserCarContract.Presenter> {
        /**
         * 获取乘车人数
         */
        String getPersonCount();

        /**
         * 获取租车人姓名
         */
        String getUserName();

        /**
         * 获取联系方式
         */
        String getMobile();

        /**
         * 获取备注
         */
        String getRemark();

        /**
         * 提交成功界面
         */
        void showSubmitSuccess();
    }
}
