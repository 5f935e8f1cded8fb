/*
 * One static instance holds a Flags object, so its values map is shared across the whole process.
 */
package ads;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final Flags flags = new Flags();
}
