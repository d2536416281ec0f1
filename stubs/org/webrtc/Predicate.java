// Stand-in for the WebRTC engine (not available here): a test on one value.
package org.webrtc;

public interface Predicate<T> {
    boolean test(T arg);
}
