/*
 * Empty interface with no methods or state; it marks a type only.
 */
package ads;

public interface ConfigEntry {
}
