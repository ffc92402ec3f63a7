package anda.travel.passenger.data.repository;

import a.a.e;

import anda.travel.passenger.data.repository.local.LocalDataSource;
import anda.travel.passenger.data.repository.remote.RemoteDataSource;

/**
 * Builds a new RepositoryProxy on each get(), pulling a fresh remote and local instance from the
 * providers every time.
 */
public final class RepositoryProxyFactory implements e {
    private final javax.b.c<RemoteDataSource> remoteProvider;

    private final javax.b.c<LocalDataSource> localProvider;

    public RepositoryProxyFactory(
    javax.b.c<RemoteDataSource> remoteProvider,
    javax.b.c<LocalDataSource> localProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces
    // later, in get().
    assert remoteProvider != null;        this.remoteProvider = remoteProvider;  
    assert localProvider != null;        this.localProvider = localProvider;  }

        public RepositoryProxy create() {    
        // Argument order matches the constructor: remote first, then local.
        return new RepositoryProxy(
    remoteProvider.get(), 
    localProvider.get()
    );  }

    public static e<RepositoryProxy> create(javax.b.c<RemoteDataSource> remoteProvider, 
    javax.b.c<LocalDataSource> localProvider) {    
        return new RepositoryProxyFactory(remoteProvider, localProvider);  }

        
        @Override    
        public Object get() {    
            return create();  }}
