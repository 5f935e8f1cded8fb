/*
 * Supplies a result on demand as a plain Object and takes no arguments.
 */
package ads;

public interface ResultSupplier {
    Object getResult();
}
