/*
 * Serializable enum of four gender answers, exposing a Companion object as a static field.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum Gender {
    F,
    M,
    OTHER,
    PREFER_NOT_TO_ANSWER;

    @NotNull
    public static final GenderCompanion Companion = new GenderCompanion();
}
