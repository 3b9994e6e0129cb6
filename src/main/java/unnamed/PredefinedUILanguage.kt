package unnamed

import java.util.Locale

class PredefinedUILanguage(val isoCode: String) {
    val displayName: String

    init {
        // Missing parts become "", so "en" yields Locale("en", "").
        val parts = LanguageCodes.delimiter.split(0, isoCode)
        val locale = Locale(parts.getOrNull(0) ?: "", parts.getOrNull(1) ?: "")

        // The name is rendered in its own language.
        val localizedName = locale.getDisplayName(locale)
        displayName = if (localizedName.isNotEmpty()) {
            val first = localizedName[0]
            val capitalizedFirst: String = if (first.isLowerCase()) {
                val uppercaseFirst = first.toString().uppercase(locale)
                when {
                    uppercaseFirst.length > 1 -> {
                        // Multi-char uppercase forms keep only their first char in upper case,
                        // except for '\u0149', which keeps the full uppercase form.
                        if (first != '\u0149') {
                            // For example, 'ß' uppercases to "SS" and becomes "Ss".
                            uppercaseFirst[0] + uppercaseFirst.substring(1).lowercase(Locale.ROOT)
                        } else uppercaseFirst
                    }
                    else -> {
                        // If the locale's uppercase form equals the root uppercase form,
                        // use the title case version instead.
                        if (uppercaseFirst == first.toString().uppercase(Locale.ROOT)) {
                            Character.toTitleCase(first).toString()
                        } else uppercaseFirst
                    }
                }
            } else {
                first.toString()
            }
            capitalizedFirst + localizedName.substring(1)
        } else {
            localizedName
        }
    }

    /**
     * Equality and hash use isoCode only. displayName is derived from it.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PredefinedUILanguage -> false
        else -> isoCode == other.isoCode
    }

    override fun hashCode(): Int = isoCode.hashCode()
    override fun toString(): String = "PredefinedUILanguage(isoCode=$isoCode)"
}
