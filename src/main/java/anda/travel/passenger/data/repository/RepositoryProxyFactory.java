/*
 * Builds RepositoryProxy for the dependency graph by pulling one RemoteDataSource and one
 * LocalDataSource from their providers on every create call. The static create wraps two providers
 * in a new factory, and get delegates to create, so each get constructs a fresh proxy.
 */
package anda.travel.passenger.data.repository;

import dagger.internal.Factory;

import anda.travel.passenger.data.repository.local.LocalDataSource;
import anda.travel.passenger.data.repository.remote.RemoteDataSource;

public final class RepositoryProxyFactory implements Factory {
    private final javax.inject.Provider<RemoteDataSource> remoteProvider;

    private final javax.inject.Provider<LocalDataSource> localProvider;

    public RepositoryProxyFactory(
    javax.inject.Provider<RemoteDataSource> remoteProvider,
    javax.inject.Provider<LocalDataSource> localProvider) {  
    // Java assert checks run only when assertions are enabled, so otherwise a null provider first
    // fails as a NullPointerException inside create.
    assert remoteProvider != null;        this.remoteProvider = remoteProvider;  
    assert localProvider != null;        this.localProvider = localProvider;  }

        public RepositoryProxy create() {    
        // Arguments follow the proxy constructor's order: remote first, then local.
        return new RepositoryProxy(
    remoteProvider.get(), 
    localProvider.get()
    );  }

    public static Factory<RepositoryProxy> create(javax.inject.Provider<RemoteDataSource> remoteProvider, 
    javax.inject.Provider<LocalDataSource> localProvider) {    
        return new RepositoryProxyFactory(remoteProvider, localProvider);  }

        
        @Override    
        public Object get() {    
            return create();  }}
