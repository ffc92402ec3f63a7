/*
 * Fills RemoteDataSource's utils field from an SpHelper provider, reading the provider once per
 * injected object. injectMembers casts its argument, so an object of another type throws
 * ClassCastException. A null argument passes the cast and then hits the explicit
 * NullPointerException in injectUtils.
 */
package anda.travel.passenger.data.repository.remote;

import dagger.MembersInjector;

import anda.travel.utils.SpHelper;

public final class RemoteDataSourceMembersInjector implements MembersInjector {
    private final javax.inject.Provider<SpHelper> utilsProvider;

    public RemoteDataSourceMembersInjector(javax.inject.Provider<SpHelper> utilsProvider) {  
    assert utilsProvider != null;        this.utilsProvider = utilsProvider;  }

        @Override  
        public void injectMembers(Object instance) {    
            injectUtils((RemoteDataSource) instance);  }

    public static MembersInjector<RemoteDataSource> create(javax.inject.Provider<SpHelper> utilsProvider) {    
        // Returns a new injector each call, holding the given provider.
        return new RemoteDataSourceMembersInjector(utilsProvider);  }

        public void injectUtils(RemoteDataSource instance) {  
        if (instance == null) {    
        throw new NullPointerException("Cannot inject members into a null reference");  
        }    instance.utils = utilsProvider.get();  }

    /**
     * This static variant has no null check, so a null instance fails with a plain
     * NullPointerException on the field write.
     */
    public static void injectUtils(RemoteDataSource instance, javax.inject.Provider<SpHelper> utilsProvider) { 
        instance.utils = utilsProvider.get();  }}
