/*
 * Empty marker interface; ListenerRegistry keeps instances of it in its list.
 */
package tasks;

public interface TaskListener {
}
