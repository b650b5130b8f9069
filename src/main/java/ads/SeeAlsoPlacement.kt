package ads

/** The "see also" ad slot (the fluid native ad of the recommended list), by its ad unit id. */
class SeeAlsoPlacement(val adUnitId: String)
