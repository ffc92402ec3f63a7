/*
 * Holds real-name certification data: a name, an id card number and two picture strings for the
 * card's front and back, all plain strings set and read through accessors. The class is
 * Serializable, and nothing here masks, validates or formats the id number.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * The passenger's real-name certification.
 */
public class CertEntity implements Serializable {

    private String realName;
    /**
     * idcard is held as text, so leading zeros survive, which a numeric type would drop.
     */
    private String idcard;
    private String idcardFrontPic;
    private String idcardReversePic;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public String getIdcardReversePic() {
        return idcardReversePic;
    }

    public void setIdcardReversePic(String idcardReversePic) {
        this.idcardReversePic = idcardReversePic;
    }
}
