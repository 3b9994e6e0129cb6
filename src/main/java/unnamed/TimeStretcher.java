/*
 * Changes the speed and pitch of interleaved 16-bit PCM in two stages that share the object's
 * buffers. processSamples consumes the inputCount frames in inputBuffer. It finds the pitch period
 * of each bufferLength window and drops or repeats whole periods, joined by crossFade, to change
 * tempo. It then resamples the new frames by linear interpolation through tempBuffer when pitch or
 * output rate require it. Results build up in outputBuffer behind outputCount; all counts and
 * positions are in frames, so array indices are multiplied by channels.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
    public final short[] averageBuffer;
    public final int bufferLength;
    public final int channels;
    public int inputCount;
    public short[] inputBuffer;
    public final float inputToOutputRatio;
    /**
     * inputPosition and outputPosition are the resampler's phase counters, reset to zero together
     * each time inputPosition reaches the reduced old rate.
     */
    public int inputPosition;
    /**
     * Smallest average difference from the previous search, used to decide whether lastPeriod is
     * kept.
     */
    public int lastCorrelation;
    public int lastPeriod;
    public final int maxPeriod;
    public final int minPeriod;
    public int outputCount;
    public short[] outputBuffer;
    public int outputPosition;
    public final float pitch;
    /**
     * Frames still to copy unchanged before the next period search.
     */
    public int pendingSkip;
    public final float rate;
    public final int sampleRate;
    /**
     * slope and slopeCount are set by findPitchPeriod to the smallest and largest per-frame
     * average difference over the searched periods.
     */
    public int slope;
    public int slopeCount;
    public int tempCount;
    public short[] tempBuffer;

    public TimeStretcher(float rate, float pitch, int sampleRate, int channels, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.rate = rate;
        this.pitch = pitch;
        this.inputToOutputRatio = (float) sampleRate / outputSampleRate;
        // Searched periods run from sampleRate/400 to sampleRate/65 frames, and one window holds
        // two of the longest; at 44100 Hz this gives 110, 678 and 1356.
        this.minPeriod = sampleRate / 400;
        int period = sampleRate / 65;
        this.maxPeriod = period;
        int length = period * 2;
        this.bufferLength = length;
        this.averageBuffer = new short[length];
        this.inputBuffer = new short[length * channels];
        this.outputBuffer = new short[length * channels];
        this.tempBuffer = new short[length * channels];
    }

    // Blends rampDown into rampUp over count frames and writes the result to out.
    public static void crossFade(int count, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int channel = 0; channel < channelCount; channel++) {
            int outIndex = (outPosition * channelCount) + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int rampDownIndex = (rampDownPosition * channelCount) + channel;
            for (int step = 0; step < count; step++) {
                // Weights move linearly from rampDown toward rampUp; with count 4 the rampUp
                // weights are 0, 1/4, 2/4 and 3/4. A count of zero writes nothing and never
                // divides.
                out[outIndex] = (short) (((rampDown[rampDownIndex] * (count - step)) + (rampUp[rampUpIndex] * step)) / count);
                outIndex += channelCount;
                rampUpIndex += channelCount;
                rampDownIndex += channelCount;
            }
        }
    }

    public final void appendSamples(short[] samples, int position, int count) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, count);
        int channelCount = this.channels;
        System.arraycopy(samples, position * channelCount, this.outputBuffer, this.outputCount * channelCount, channelCount * count);
        this.outputCount += count;
    }

    public final void fillAverages(short[] samples, int position, int skip) {
        // Each entry averages skip frames across all channels, giving bufferLength/skip entries,
        // for example 1356/11 = 123 at 44100 Hz; with skip 1 this only mixes the channels to mono.
        int count = this.bufferLength / skip;
        int channelCount = this.channels;
        int width = skip * channelCount;
        int start = position * channelCount;
        for (int index = 0; index < count; index++) {
            int sum = 0;
            for (int offset = 0; offset < width; offset++) {
                sum += samples[(index * width) + start + offset];
            }
            this.averageBuffer[index] = (short) (sum / width);
        }
    }

    public final short[] ensureCapacity(short[] buffer, int position, int count) {
        int length = buffer.length / this.channels;
        int required = position + count;
        if (required <= length) {
            return buffer;
        }
        // Capacity grows to one and a half times the old frame count plus count, so a full
        // 1356-frame mono buffer asked for 100 more becomes 2134 frames.
        return Arrays.copyOf(buffer, (((length * 3) / 2) + count) * this.channels);
    }

    // Searches periods in [from, to] for the one with the smallest average difference.
    public final int findPitchPeriod(short[] samples, int position, int from, int to) {
        int start = position * this.channels;
        int worstPeriod = 255;
        int minDiff = 1;
        int bestPeriod = 0;
        int maxDiff = 0;
        // Each candidate compares period frames with the period frames right after them, so up to
        // 2*to frames are read, which a bufferLength window holds exactly for maxPeriod.
        for (int period = from; period <= to; period++) {
            int diff = 0;
            for (int offset = 0; offset < period; offset++) {
                diff += Math.abs(samples[start + offset] - samples[start + period + offset]);
            }
            // Average differences are compared by cross-multiplying instead of dividing;
            // bestPeriod starting at 0 lets the first candidate win, and maxDiff 0 lets any
            // nonzero diff win.
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        this.slope = minDiff / bestPeriod;
        this.slopeCount = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processSamples() {
        int originalOutputCount = this.outputCount;
        float speed = this.rate / this.pitch;
        float resampleRate = this.inputToOutputRatio * this.pitch;
        double speedValue = speed;
        int sampleRate = this.sampleRate;
        int channelCount = this.channels;
        // Speed is rate divided by pitch because the resampling below also changes duration by
        // pitch; rate 1 with pitch 2 stretches to double length here, then resampling halves it.
        if (!(speedValue > 1.00001d) && !(speedValue < 0.99999d)) {
            // Speed is close enough to 1: pass the input through unchanged.
            appendSamples(this.inputBuffer, 0, this.inputCount);
            this.inputCount = 0;
        } else {
            int inputCount = this.inputCount;
            int bufferLength = this.bufferLength;
            // The loop runs only while a full window lies past position, so findPitchPeriod never
            // reads past the filled input.
            if (inputCount >= bufferLength) {
                int position = 0;
                do {
                    int pendingSkip = this.pendingSkip;
                    // Copying a pending skip unchanged is how speeds between 0.5 and 2 reach
                    // fractional ratios.
                    if (pendingSkip > 0) {
                        int count = Math.min(bufferLength, pendingSkip);
                        appendSamples(this.inputBuffer, position, count);
                        this.pendingSkip -= count;
                        position += count;
                    } else {
                        short[] samples = this.inputBuffer;
                        // Above 4000 Hz a coarse search runs first on averages of skip frames,
                        // with the period bounds divided by skip.
                        int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        if (channelCount == 1 && skip == 1) {
                            period = findPitchPeriod(samples, position, minPeriod, maxPeriod);
                        } else {
                            fillAverages(samples, position, skip);
                            short[] averages = this.averageBuffer;
                            period = findPitchPeriod(averages, 0, minPeriod / skip, maxPeriod / skip);
                            if (skip != 1) {
                                // Refine the coarse period at full resolution.
                                int center = period * skip;
                                int margin = skip * 4;
                                // The refined search covers 4*skip frames on each side of the
                                // coarse result, and each bound moves only if it stays inside the
                                // original range.
                                int low = center - margin;
                                int high = center + margin;
                                if (low >= minPeriod) {
                                    minPeriod = low;
                                }
                                if (high <= maxPeriod) {
                                    maxPeriod = high;
                                }
                                if (channelCount == 1) {
                                    period = findPitchPeriod(samples, position, minPeriod, maxPeriod);
                                } else {
                                    fillAverages(samples, position, 1);
                                    period = findPitchPeriod(averages, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int currentSlope = this.slope;
                        int currentSlopeCount = this.slopeCount;
                        int usedPeriod;
                        // lastPeriod is kept only when both periods are nonzero, the worst average
                        // difference is at most three times the best, and the best rose above 1.5
                        // times the previous best.
                        if (currentSlope == 0 || (usedPeriod = this.lastPeriod) == 0 || currentSlopeCount > currentSlope * 3 || currentSlope * 2 <= this.lastCorrelation * 3) {
                            usedPeriod = period;
                        }
                        this.lastCorrelation = currentSlope;
                        this.lastPeriod = period;
                        if (speedValue > 1.0d) {
                            short[] input = this.inputBuffer;
                            int count;
                            // At speed 3 and period 200, count is 100, so 300 input frames become
                            // 100 output frames. At speed 1.5, count is 200 and pendingSkip is
                            // 200, so 600 input frames become 400.
                            if (speed >= 2.0f) {
                                count = (int) (usedPeriod / (speed - 1.0f));
                            } else {
                                this.pendingSkip = (int) (((2.0f - speed) * usedPeriod) / (speed - 1.0f));
                                count = usedPeriod;
                            }
                            short[] output = this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, count);
                            crossFade(count, this.channels, output, this.outputCount, input, position, input, position + usedPeriod);
                            this.outputCount += count;
                            position = usedPeriod + count + position;
                        } else {
                            short[] input = this.inputBuffer;
                            int count;
                            // Slowing down copies one period, then cross-fades the next period
                            // back into its start, advancing only count frames. At speed 0.25 and
                            // period 300, 100 frames in give 400 out; at 0.75 and period 200,
                            // pendingSkip is 400, so 600 in give 800 out.
                            if (speed < 0.5f) {
                                count = (int) ((usedPeriod * speed) / (1.0f - speed));
                            } else {
                                this.pendingSkip = (int) ((((2.0f * speed) - 1.0f) * usedPeriod) / (1.0f - speed));
                                count = usedPeriod;
                            }
                            int total = usedPeriod + count;
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, total);
                            System.arraycopy(input, position * channelCount, this.outputBuffer, this.outputCount * channelCount, usedPeriod * channelCount);
                            crossFade(count, this.channels, this.outputBuffer, this.outputCount + usedPeriod, input, position + usedPeriod, input, position);
                            this.outputCount += total;
                            position += count;
                        }
                    }
                } while (position + bufferLength <= inputCount);
                // Unconsumed frames move to the front so the next call continues from them.
                int remaining = this.inputCount - position;
                short[] buffer = this.inputBuffer;
                System.arraycopy(buffer, position * channelCount, buffer, 0, remaining * channelCount);
                this.inputCount = remaining;
            }
        }
        if (resampleRate != 1.0f && this.outputCount != originalOutputCount) {
            // Resample the newly produced output by linear interpolation.
            int oldRate = sampleRate;
            // Both rates are halved together until neither exceeds 16384, keeping their ratio
            // roughly and the position products within int range; 44100 Hz with resampleRate 1.5
            // ends at 11025 and 7350.
            int newRate = (int) (oldRate / resampleRate);
            while (true) {
                if (newRate <= 16384 && oldRate <= 16384) {
                    break;
                }
                newRate /= 2;
                oldRate /= 2;
            }
            // New frames move from outputBuffer into tempBuffer, after any frame kept from the
            // last call, and outputCount drops back, so the resampled frames replace them.
            int count = this.outputCount - originalOutputCount;
            this.tempBuffer = ensureCapacity(this.tempBuffer, this.tempCount, count);
            System.arraycopy(this.outputBuffer, originalOutputCount * channelCount, this.tempBuffer, this.tempCount * channelCount, count * channelCount);
            this.outputCount = originalOutputCount;
            this.tempCount += count;
            int position = 0;
            int tempCount;
            int last;
            while (true) {
                tempCount = this.tempCount;
                last = tempCount - 1;
                // Each pass interpolates between frames position and position+1, so the loop stops
                // one frame short of the end.
                if (position >= last) {
                    break;
                }
                int nextInput;
                int outputPosition;
                while (true) {
                    nextInput = this.inputPosition + 1;
                    outputPosition = this.outputPosition;
                    // Output frames are emitted while the output time outputPosition*oldRate lies
                    // before the right frame's time (inputPosition+1)*newRate.
                    if (nextInput * newRate <= outputPosition * oldRate) {
                        break;
                    }
                    this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputCount, 1);
                    for (int channel = 0; channel < channelCount; channel++) {
                        short[] output = this.outputBuffer;
                        int outIndex = this.outputCount * channelCount + channel;
                        short[] temp = this.tempBuffer;
                        int inIndex = position * channelCount + channel;
                        short left = temp[inIndex];
                        short right = temp[inIndex + channelCount];
                        int target = this.outputPosition * oldRate;
                        int inputPosition = this.inputPosition;
                        int rightPosition = (inputPosition + 1) * newRate;
                        int ratio = rightPosition - target;
                        int width = rightPosition - inputPosition * newRate;
                        // ratio is the distance from the output time to the right frame, out of
                        // width newRate; when ratio equals width the result is all left, and the
                        // right frame's weight grows as ratio falls.
                        output[outIndex] = (short) (((width - ratio) * right + left * ratio) / width);
                    }
                    this.outputPosition++;
                    this.outputCount++;
                }
                this.inputPosition = nextInput;
                // After oldRate input steps exactly newRate outputs must have been emitted, so
                // both counters restart at zero.
                if (nextInput == oldRate) {
                    this.inputPosition = 0;
                    com.google.common.base.Preconditions.checkState(outputPosition == newRate);
                    this.outputPosition = 0;
                }
                position++;
            }
            // A single frame has no pair to interpolate, so it stays in tempBuffer.
            if (last == 0) {
                return;
            }
            short[] temp = this.tempBuffer;
            // The final frame stays as the left side of the next call's first pair.
            System.arraycopy(temp, last * channelCount, temp, 0, (tempCount - last) * channelCount);
            this.tempCount -= last;
        }
    }
}
