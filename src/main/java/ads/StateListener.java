/*
 * Callback that is told through one boolean argument whether a state changed.
 */
package ads;

public interface StateListener {
    void onChanged(boolean changed);
}
