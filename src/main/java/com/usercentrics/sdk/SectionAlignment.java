package com.usercentrics.sdk;

/** A section's alignment (HeaderImageLayout, MessageSettings); UnrealSectionAlignment mirrors it with UNDEFINED added. */
public enum SectionAlignment {
    START,
    CENTER,
    END
}
