package app.toolbar

/**
 * Posted on the event bus by the toolbar menu for items that open an in-app screen; MainActivity
 * navigates to destinationId.
 */
data class ToolbarEvent(val destinationId: Int)
