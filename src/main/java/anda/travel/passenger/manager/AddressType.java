package anda.travel.passenger.manager;

/**
 * Which address or city a picker screen is choosing; passed between screens in Intents.
 */
public enum AddressType {
    /**
     * These constants serialize by name, so renaming one breaks any Intent or saved state that
     * holds the old name.
     */
    ORIGIN,
    DESTINATION,
    ORIGIN_NO_COMMON,
    DEST_NO_COMMON,
    HOME,
    COMPANY,
    ORIGIN_CITY,
    DEST_CITY,
    AIRPORT_CITY_ORIGIN,
    AIRPORT_CITY_DEST,
    ORIGIN_STATION,
    DEST_STATION,
    BUS_CHARTERED_ORIGIN,
    BUS_CHARTERED_DEST
}
