/*
 * Thin wrappers that forward autofill queries and settings to ViewStructure and AutofillValue
 * through the shared INSTANCE. Each method is marked for API 26 and @DoNotInline, so callers check
 * the SDK level before calling and the platform calls stay outside their own code paths. The
 * methods keep no state and add no logic beyond the single delegated call.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutofillHelper {
    /**
     * The class holds no other state, so one instance serves every caller.
     */
    public static final AutofillHelper INSTANCE = new AutofillHelper();

    @DoNotInline
    @RequiresApi(26)
    @Nullable
    public final AutofillId getAutofillId(@NotNull ViewStructure structure) {
        // May be null, as the annotation allows, when the structure has no id.
        return structure.getAutofillId();
    }

    @DoNotInline
    @RequiresApi(26)
    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue value) {
        return value.getTextValue();
    }

    @RequiresApi(26)
    @DoNotInline
    public final boolean isDateValue(@NotNull AutofillValue value) {
        return value.isDate();
    }

    @RequiresApi(26)
    @DoNotInline
    public final boolean isListValue(@NotNull AutofillValue value) {
        return value.isList();
    }

    @RequiresApi(26)
    @DoNotInline
    public final boolean isTextValue(@NotNull AutofillValue value) {
        return value.isText();
    }

    @RequiresApi(26)
    @DoNotInline
    public final boolean isToggleValue(@NotNull AutofillValue value) {
        return value.isToggle();
    }

    @RequiresApi(26)
    @DoNotInline
    public final void setAutofillHints(@NotNull ViewStructure structure, @NotNull String[] autofillHints) {
        structure.setAutofillHints(autofillHints);
    }

    @RequiresApi(26)
    @DoNotInline
    public final void setAutofillId(@NotNull ViewStructure structure, @NotNull AutofillId id, int virtualId) {
        // Binds the structure to a virtual child id under the given parent autofill id.
        structure.setAutofillId(id, virtualId);
    }

    @RequiresApi(26)
    @DoNotInline
    public final void setAutofillType(@NotNull ViewStructure structure, int type) {
        // The type is one of the View AUTOFILL_TYPE_* constants.
        structure.setAutofillType(type);
    }
}
