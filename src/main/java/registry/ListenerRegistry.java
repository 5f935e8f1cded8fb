package registry;

import java.util.ArrayList;
import java.util.List;

import tasks.TaskListener;

/**
 * The registered task listeners; changed only under lock.
 */
public class ListenerRegistry {
    public final Object lock = new Object();
    public final List<TaskListener> listeners = new ArrayList<>();
}
