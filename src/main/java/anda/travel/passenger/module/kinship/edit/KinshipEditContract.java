package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.KinshipVO;

/**
 * @description: 亲情号码编辑API
 */
public interface KinshipEditContract {

    /**
     * Presenter operations for one kinship entry. setKinship must be called before save or unbind
     * can do anything.
     */
    interface KinshipEditPresenterContract extends IBasePresenter {

        KinshipVO getKinship();

        /**
         * 设置要编辑的亲情号码
         *
         * @param kinship 要编辑的亲情号码
         */
        void setKinship(KinshipVO kinship);

        /**
         * 保存亲情号码，修改姓名
         *
         * @param name 新的姓名
         */
        void save(String name);

        /**
         * Removes the binding for the current kinship entry. On success the view receives
         * onUnbound.
         */
        void unbind();
    }

    interface KinshipEditViewContract extends IBaseView<KinshipEditPresenterContract> {

        /**
         * 展示要编辑的亲情号码
         *
         * @param kinship 要编辑的亲情号码
         */
        void showKinship(KinshipVO kinship);

        /**
         * 保存亲情号码，修改姓名 成功后回调
         *
         * @param kinshipUuid 保存的亲情号码uuid
         * @param name        新名字
         */
        void onSaved(String kinshipUuid, String name);

        /**
         * 亲情号码解绑成功后回调
         *
         * @param kinshipUuid 亲情号码uuid
         */
        void onUnbound(String kinshipUuid);

        /**
         * 展示解绑确认框
         */
        void showUnbindDialog();
    }

}
