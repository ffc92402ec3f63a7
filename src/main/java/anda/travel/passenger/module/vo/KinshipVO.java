package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.KinshipEntity;

import java.io.Serializable;

/**
 * A kinship account for display. isPayer is 1 when the passenger pays for the other side, 2 when
 * the other side pays for the passenger.
 */
public class KinshipVO implements Serializable {

    public String uuid;
    public int isPayer;
    public String payerName;
    public String payerPhone;
    public String benificiaryName;
    public String benificiaryPhone;
    public int times;
    public double money;

    public static KinshipVO createFrom(KinshipEntity entity) {
        // isPayer is not read from the entity and stays 0 here. The fields are public, so the
        // caller sets it.
        KinshipVO vo = new KinshipVO();
        vo.uuid = entity.getUuid();
        vo.payerName = entity.getPayerName();
        vo.payerPhone = entity.getPayerPhone();
        vo.benificiaryName = entity.getBenificiaryName();
        vo.benificiaryPhone = entity.getBenificiaryPhone();
        vo.times = entity.getTimes();
        vo.money = entity.getMoney();
        return vo;
    }
}
