/*
 * Empty interface for the listener that a NoisyAudioReceiver keeps in a final field.
 */
package ads;

public interface NoisyAudioListener {
}
