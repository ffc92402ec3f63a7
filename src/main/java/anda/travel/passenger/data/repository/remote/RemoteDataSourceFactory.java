package anda.travel.passenger.data.repository.remote;

import a.a.e;
import a.a.i;

public final class RemoteDataSourceFactory implements e {
    private final a.e<RemoteDataSource> membersInjector;

    public RemoteDataSourceFactory(a.e<RemoteDataSource> membersInjector) {  
    assert membersInjector != null;        this.membersInjector = membersInjector;  }

        public RemoteDataSource create() {    
        // The no-argument constructor runs first; the members injector then sets the utils field
        // before the instance is returned.
        return i.a(membersInjector, new RemoteDataSource());  }

    public static e<RemoteDataSource> create(a.e<RemoteDataSource> membersInjector) {    
        return new RemoteDataSourceFactory(membersInjector);  }

        
        @Override    
        public Object get() {    
            return create();  }}
