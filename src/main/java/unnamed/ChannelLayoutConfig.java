/*
 * Supplies fixed codes to its base config: getCode gives 156 for a channel of 8 or below and 155
 * above that, and getBaseCode always gives 10.
 */
package unnamed;

public final class ChannelLayoutConfig extends ChannelConfigBase {
    @Override
    public final int getCode(int channel) {
        return channel <= 8 ? 156 : 155;
    }

    @Override
    public final int getBaseCode() {
        return 10;
    }

    public ChannelLayoutConfig(int channelCount, int second, int third, int fourth, boolean flag, int sixth, int seventh, int eighth) {
        super(channelCount, second, third, fourth, flag, sixth, seventh, eighth);
    }
}
