/*
 * Supplies MapController through a single enum constant, and each get or create call constructs a
 * new controller rather than reusing one.
 */
package anda.travel.passenger.data.map;

import dagger.internal.Factory;

public enum MapControllerFactory implements Factory {

    INSTANCE;

    public MapController create() {
          return new MapController();
    }

    public static Factory<MapController> provide() {

        return INSTANCE;
    }

    @Override
    public Object get() {
        return create();
    }
}
