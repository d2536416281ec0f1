// Stand-in for the renamed WebRTC engine (not available here): a test on one value.
package org.zallenor;

public interface Predicate<T> {
    boolean test(T arg);
}
