/*
 * Builds a RemoteDataSource with its no-argument constructor and then runs the members injector on
 * it. The utils field is therefore set before create returns the object, and each call yields a
 * new instance.
 */
package anda.travel.passenger.data.repository.remote;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RemoteDataSourceFactory implements Factory {
    private final dagger.MembersInjector<RemoteDataSource> membersInjector;

    public RemoteDataSourceFactory(dagger.MembersInjector<RemoteDataSource> membersInjector) {  
    assert membersInjector != null;        this.membersInjector = membersInjector;  }

        public RemoteDataSource create() {    
        // Construction must come before injection because the injector writes into the existing
        // object's field.
        return MembersInjectors.injectMembers(membersInjector, new RemoteDataSource());  }

    public static Factory<RemoteDataSource> create(dagger.MembersInjector<RemoteDataSource> membersInjector) {    
        return new RemoteDataSourceFactory(membersInjector);  }

        
        @Override    
        public Object get() {    
            return create();  }}
