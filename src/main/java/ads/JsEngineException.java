/*
 * Checked exception that carries only a message, with no cause attached.
 */
package ads;

public class JsEngineException extends Exception {
    public JsEngineException(String message) {
        super(message);
    }
}
