/*
 * Empty interface; the tests expect a holder to register an instance on a view under a name.
 */
package ads;

public interface MessageHandler {
}
