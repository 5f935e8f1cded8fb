/*
 * Empty concrete class whose instances carry no state and differ only by identity.
 */
package ads;

public class AdEventResult {
}
