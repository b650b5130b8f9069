package layout

/**
 * The companion of StaticButtonsType; it holds nothing of its own.
 */
class StaticButtonsTypeCompanion
