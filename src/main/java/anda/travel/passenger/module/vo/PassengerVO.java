package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.PassengerEntity;
import android.text.TextUtils;

/**
 * The passenger a trip is for: a name and a phone number.
 */
public class PassengerVO {

    private String name;
    private String mobile;

    /**
     * The actual name when known, else the nickname.
     */
    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO vo = new PassengerVO();
        if (entity != null) {
            // A null or empty actual name falls back to the nickname, which is not checked and may
            // itself be empty.
            vo.name = TextUtils.isEmpty(entity.getActualName()) ? entity.getNickname() : entity.getActualName();
            vo.mobile = entity.getMobile();
        }
        return vo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
