// Stand-in for the renamed WebRTC engine (not available here): a test on one value.
package org.webrtc;

public interface Predicate<T> {
    boolean test(T arg);
}
