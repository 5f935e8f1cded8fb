/*
 * Request with a single no-argument method that is called once it has finished.
 */
package ads;

public interface EngineRequest {
    void finish();
}
