/*
 * Player adapter over an output object that carries a sample-rate index into a fixed table and
 * ready and seeking flags.
 */
package unnamed;

public final class AudioStreamConfig extends AbstractPlayerAdapter {
   public int sampleRateIndex;
   /**
    * Index 0 selects 5512 and index 3 selects 44100.
    */
   public static final int[] sampleRates = new int[]{5512, 11025, 22050, 44100};
   public boolean isReady;
   public boolean isSeeking;

   public AudioStreamConfig(Object output) {
      super(output);
   }
}
