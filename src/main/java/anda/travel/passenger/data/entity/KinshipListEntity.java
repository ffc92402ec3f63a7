package anda.travel.passenger.data.entity;

import java.util.List;

/**
 * The kinship accounts: those paying for the passenger and those the passenger pays for.
 */
public class KinshipListEntity {

    /**
     * Public fields with no accessors; either list may be null when not set.
     */
    public List<KinshipEntity> listPayForMe;
    public List<KinshipEntity> listPayFor;
}
