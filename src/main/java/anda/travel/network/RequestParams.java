/*
 * Builds an immutable map of named string parameters; a Builder collects the entries and build
 * fixes them.
 */
package anda.travel.network;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Named request parameters, made with {@link Builder}.
 */
public class RequestParams {
    private final Map<String, String> params;

    private RequestParams(Map<String, String> params) {
        // The map handed out by getParams cannot be changed.
        this.params = Collections.unmodifiableMap(params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        private final Map<String, String> params = new HashMap<>();

        /** A null value is left out. */
        public Builder putParam(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        public RequestParams build() {
            // Copies the builder's map, so entries added to the builder later do not show up in a
            // RequestParams that is already built.
            return new RequestParams(new HashMap<>(params));
        }
    }
}
