package anda.travel.base;

import java.util.List;

/**
 * Receives the result of a request: a result code and the items, or null on failure.
 */
public interface BaseEvent2 {
    /**
     * Raw List; the element type depends on the request.
     */
    void onResult(int code, List list);
}
