package unnamed

/**
 * The GPP model that GppUseCase hands out. Nothing in the program reads a member of it, so it
 * carries none here.
 */
class GppModel
