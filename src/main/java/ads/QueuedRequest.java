/*
 * Empty marker type; the tests keep instances in the dm deque and in its current slot.
 */
package ads;

public interface QueuedRequest {
}
