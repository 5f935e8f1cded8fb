package sources;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The completion sources whose tasks have not completed yet.
 */
public class TaskSourceRegistry {
    public final Set<TaskCompletionSource> pending = new HashSet<>();
}
