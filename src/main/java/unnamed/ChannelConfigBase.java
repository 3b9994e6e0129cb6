package unnamed;

/**
 * Base of ChannelLayoutConfig: the eight values its constructor hands on, and the two codes it gives.
 */
public abstract class ChannelConfigBase {
    public final int channelCount;
    public final int second;
    public final int third;
    public final int fourth;
    public final boolean flag;
    public final int sixth;
    public final int seventh;
    public final int eighth;

    public ChannelConfigBase(int channelCount, int second, int third, int fourth, boolean flag, int sixth, int seventh, int eighth) {
        this.channelCount = channelCount;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    public abstract int getCode(int channel);

    public abstract int getBaseCode();
}
