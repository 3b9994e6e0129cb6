/*
 * Evaluates one video track of a MediaTrackGroup against TrackSelectionParams and an int
 * capabilities value, and caches the derived flags and ranks as final fields. The constructor
 * computes limit checks, role and MIME preferences, decoder flags, a codec rank and a selection
 * score from 0 to 2. isDuplicateOf decides whether two candidates may be grouped, and
 * compareCandidates orders two candidates using those fields.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class VideoTrackCandidate extends SelectableTrack {
    public final boolean isDefaultRoleFlag;
    public final boolean isHardwareDecoder;
    public final int matchedCapabilities;
    public final boolean seamlessSwitch;
    public final int selectionScore;
    public final boolean supportsFormat;
    public final TrackSelectionParams parameters;
    public final int codecRank;
    public final boolean isSoftwareDecoder;
    public final int languagePriority;
    public final boolean withinMaxLimits;
    public final boolean withinMinLimits;
    public final int pixelCount;
    public final int height;

    public VideoTrackCandidate(
            int group_index,
            MediaTrackGroup group,
            int track_index,
            TrackSelectionParams selection_parameters,
            int max_supported_video_height,
            int max_supported_video_pixels_per_second,
            boolean enable_hybrid_media_decoding_format_support_if_software_decoding_not_supported) {
        super(group_index, group, track_index);
        this.parameters = selection_parameters;
        // Bit mask, 24 when allowNonSeamlessAdaptiveness is set and 16 otherwise. It is tested
        // against max_supported_video_pixels_per_second here and against
        // max_supported_video_height at the end. For a value of 8, the 24 mask overlaps (8 & 24 =
        // 8) but the 16 mask does not.
        int maxVideoWidth = selection_parameters.allowNonSeamlessAdaptiveness ? 24 : 16;
        this.seamlessSwitch = selection_parameters.allowMixedMimeAdaptiveness && (max_supported_video_pixels_per_second & maxVideoWidth) != 0;
        boolean isWithinMaxLimits = false;
        // Both limit flags stay false unless the last constructor argument is true. A field of -1
        // counts as unknown and passes its bound, so a format with unknown width, height, frame
        // rate and bitrate passes every check.
        if (enable_hybrid_media_decoding_format_support_if_software_decoding_not_supported) {
            int videoWidth = this.format.width;
            if (videoWidth == -1 || videoWidth <= selection_parameters.maxVideoWidth) {
                int videoHeight = this.format.height;
                if (videoHeight == -1 || videoHeight <= selection_parameters.maxVideoHeight) {
                    float videoFrameRate = this.format.frameRate;
                    if (videoFrameRate == -1.0F || videoFrameRate <= selection_parameters.maxVideoFrameRate) {
                        int videoBitrate = this.format.bitrate;
                        if (videoBitrate == -1 || videoBitrate <= selection_parameters.maxVideoBitrate) {
                            isWithinMaxLimits = true;
                        }
                    }
                }
            }
        }
        this.withinMaxLimits = isWithinMaxLimits;
        boolean isWithinMinLimits = false;
        if (enable_hybrid_media_decoding_format_support_if_software_decoding_not_supported) {
            int videoWidth = this.format.width;
            if (videoWidth == -1 || videoWidth >= selection_parameters.minVideoWidth) {
                int videoHeight = this.format.height;
                if (videoHeight == -1 || videoHeight >= selection_parameters.minVideoHeight) {
                    float videoFrameRate = this.format.frameRate;
                    if (videoFrameRate == -1.0F || videoFrameRate >= selection_parameters.minVideoFrameRate) {
                        int videoBitrate = this.format.bitrate;
                        if (videoBitrate == -1 || videoBitrate >= selection_parameters.minVideoBitrate) {
                            isWithinMinLimits = true;
                        }
                    }
                }
            }
        }
        this.withinMinLimits = isWithinMinLimits;
        // Computed by passing max_supported_video_height and false to b.y; the same call recurs in
        // the score below.
        this.supportsFormat = com.google.android.exoplayer2.trackselection.b.y(max_supported_video_height, false);
        // Holds the format's bitrate.
        this.height = this.format.bitrate;
        int separator = this.format.width;
        // Width times height, used only when both are known: 1920 by 1080 gives 2073600, and
        // either side at -1 gives -1.
        if (separator != -1 && this.format.height != -1) {
            separator = this.format.width * this.format.height;
        } else {
            separator = -1;
        }
        this.pixelCount = separator;
        separator = this.format.roleFlags;
        // Integer.MAX_VALUE for an exact, non-zero match of the role flags with the preferred
        // ones. Otherwise it is the count of shared bits, so flags 0b0110 against preferred 0b0011
        // give 1, and zero flags give 0.
        this.matchedCapabilities = separator != 0 && separator == selection_parameters.preferredRoleFlags ? Integer.MAX_VALUE : Integer.bitCount(separator & selection_parameters.preferredRoleFlags);
        // True when the format has no role flags or has the bit with value 1 set.
        this.isDefaultRoleFlag = this.format.roleFlags == 0 || (this.format.roleFlags & 1) != 0;
        separator = Integer.MAX_VALUE;
        ReadOnlyList preferredMimeTypes = selection_parameters.preferredMimeTypes;
        int preferredMimeTypeMatchIndex;
        // Finds the index of the first preferred MIME type equal to the sample MIME type. It stays
        // Integer.MAX_VALUE when none matches or the MIME type is null; with preferences
        // video/hevc then video/avc, an avc track gets 1.
        for (preferredMimeTypeMatchIndex = 0; preferredMimeTypeMatchIndex < preferredMimeTypes.size(); preferredMimeTypeMatchIndex++) {
            if (format.sampleMimeType != null && format.sampleMimeType.equals(preferredMimeTypes.get(preferredMimeTypeMatchIndex))) {
                separator = preferredMimeTypeMatchIndex;
                break;
            }
        }
        this.languagePriority = separator;
        // Both decoder flags come from bits of max_supported_video_height. The first needs the
        // bits under mask 384 to equal exactly 128, and the second needs bit 64 set.
        this.isSoftwareDecoder = (max_supported_video_height & 384) == 128;
        this.isHardwareDecoder = (max_supported_video_height & 64) == 64;
        if (this.format.sampleMimeType != null) {
            // Known MIME types map to ranks 1 to 5; any other type, or a null one, ranks 0.
            switch (this.format.sampleMimeType) {
                case "video/av01":
                    separator = 4;
                    break;
                case "video/avc":
                    separator = 1;
                    break;
                case "video/hevc":
                    separator = 3;
                    break;
                case "video/dolby-vision":
                    separator = 5;
                    break;
                case "video/x-vnd.on2.vp9":
                    separator = 2;
                    break;
                default:
                    separator = 0;
                    break;
            }
        } else {
            separator = 0;
        }
        this.codecRank = separator;
        // Exceeding the maximum limits is tolerated only when exceedConstraintsIfNecessary is set.
        boolean isWithinConstraints = this.withinMaxLimits || selection_parameters.exceedConstraintsIfNecessary;
        separator = 0;
        // The score is 0 when role flag 16384 is set, when the b.y check with
        // exceedRendererCapabilitiesIfNecessary fails, or when the constraints fail. Otherwise it
        // is 1. It rises to 2 only when b.y passes with false, both limit flags hold, the bitrate
        // is known, neither bitrate-forcing option is on, and the mask from above overlaps
        // max_supported_video_height.
        if ((this.format.roleFlags & 16384) == 0 && com.google.android.exoplayer2.trackselection.b.y(max_supported_video_height, this.parameters.exceedRendererCapabilitiesIfNecessary) && isWithinConstraints) {
            separator = 1;
            if (com.google.android.exoplayer2.trackselection.b.y(max_supported_video_height, false) && this.withinMinLimits && this.withinMaxLimits && this.format.bitrate != -1 && !selection_parameters.forceLowestBitrate && !selection_parameters.forceHighestSupportedBitrate && (maxVideoWidth & max_supported_video_height) != 0) {
                separator = 2;
            }
        }
        this.selectionScore = separator;
    }

    @Override
    public final boolean isDuplicateOf(SelectableTrack other) {
        // The other track must also be a VideoTrackCandidate, or the cast throws
        // ClassCastException.
        VideoTrackCandidate otherCandidate = (VideoTrackCandidate) other;
        // Only this candidate's seamlessSwitch is consulted; when it is false, the MIME types must
        // match. Decoder flags must match on both sides unless
        // allowMixedDecoderSupportAdaptiveness is set.
        return (this.seamlessSwitch || ObjectUtils.areEqual(format.sampleMimeType, otherCandidate.format.sampleMimeType)) && (this.parameters.allowMixedDecoderSupportAdaptiveness || (this.isSoftwareDecoder == otherCandidate.isSoftwareDecoder && this.isHardwareDecoder == otherCandidate.isHardwareDecoder));
    }

    @Override
    public final int getSelectionScore() {
        return this.selectionScore;
    }

    public static int compareCandidates(VideoTrackCandidate first, VideoTrackCandidate second) {
        // Keys are fed to the sequence in this order: format support, role match, default role,
        // maximum limits, minimum limits, MIME preference index with ReverseOrder.INSTANCE, then
        // the two decoder flags.
        ComparisonSequence comparator = ComparisonSequence.START.compareFalseFirst(first.supportsFormat, second.supportsFormat).compare(first.matchedCapabilities, second.matchedCapabilities).compareFalseFirst(first.isDefaultRoleFlag, second.isDefaultRoleFlag).compareFalseFirst(first.withinMaxLimits, second.withinMaxLimits).compareFalseFirst(first.withinMinLimits, second.withinMinLimits).compareWith(first.languagePriority, second.languagePriority, ReverseOrder.INSTANCE);
        comparator = comparator.compareFalseFirst(first.isSoftwareDecoder, second.isSoftwareDecoder);
        comparator = comparator.compareFalseFirst(first.isHardwareDecoder, second.isHardwareDecoder);
        // Codec rank is added as a final key only when the first candidate has both decoder flags
        // set; the second candidate's flags play no part in that choice.
        if (first.isSoftwareDecoder && first.isHardwareDecoder) {
            return comparator.compare(first.codecRank, second.codecRank).result();
        }
        return comparator.result();
    }
}
