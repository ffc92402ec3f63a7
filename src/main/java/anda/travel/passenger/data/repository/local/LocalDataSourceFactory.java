package anda.travel.passenger.data.repository.local;

import a.a.e;

import anda.travel.passenger.api.PassengerApi;

import javax.b.c;

/**
 * Each get() creates a new LocalDataSource around the API instance the provider returns.
 */
public final class LocalDataSourceFactory implements e {
    private final c<PassengerApi> serviceProvider;

    public LocalDataSourceFactory(c<PassengerApi> serviceProvider) {  
    assert serviceProvider != null;        this.serviceProvider = serviceProvider;  }

        public LocalDataSource create() {    
        return new LocalDataSource(
    serviceProvider.get()
    );  }

    public static e<LocalDataSource> create(c<PassengerApi> serviceProvider) {    
        return new LocalDataSourceFactory(serviceProvider);  }

        
        @Override    
        public Object get() {    
            return create();  }}
