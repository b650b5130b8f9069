package messaging

/** The kinds of IWA traffic messages, the collector's acknowledgements among them. */
enum class MessageType {
    LOAD,
    ACK_LOAD,
    PAGE_VIEW,
    ACK_PAGE_VIEW,
    END_PAGE_VIEW,
    EVENT,
    STREAM,
    ALIVE,
    INFO
}
