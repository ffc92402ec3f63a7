/*
 * Creates LocalDataSource objects from a PassengerApi provider. Each create, and so each get,
 * reads the provider again and builds a new data source.
 */
package anda.travel.passenger.data.repository.local;

import dagger.internal.Factory;

import anda.travel.passenger.api.PassengerApi;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory {
    private final Provider<PassengerApi> serviceProvider;

    public LocalDataSourceFactory(Provider<PassengerApi> serviceProvider) {  
    // The assert guards only when assertions are enabled; otherwise a null provider fails in
    // create.
    assert serviceProvider != null;        this.serviceProvider = serviceProvider;  }

        public LocalDataSource create() {    
        return new LocalDataSource(
    serviceProvider.get()
    );  }

    public static Factory<LocalDataSource> create(Provider<PassengerApi> serviceProvider) {    
        return new LocalDataSourceFactory(serviceProvider);  }

        
        @Override    
        public Object get() {    
            return create();  }}
