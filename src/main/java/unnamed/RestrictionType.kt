package unnamed

/** A TCF publisher restriction's type, in the order of the TCF string's values (0, 1, 2). */
enum class RestrictionType { NOT_ALLOWED, REQUIRE_CONSENT, REQUIRE_LI }
