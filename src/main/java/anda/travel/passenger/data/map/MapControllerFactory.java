package anda.travel.passenger.data.map;

import a.a.e;

/**
 * Stateless singleton factory; every get() returns a new MapController, each with its own Handler.
 */
public enum MapControllerFactory implements e {

    INSTANCE;

    public MapController create() {
          return new MapController();
    }

    public static e<MapController> provide() {

        return INSTANCE;
    }

    @Override
    public Object get() {
        return create();
    }
}
