package nh

/**
 * Stateless, so the single shared instance in the companion can be reused for every call.
 */
class e_2 : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    // Creates the segment that follows prev, starting with no pointers
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

    /**
     * One shared instance. invoke keeps no state between calls.
     */
    companion object {
        @JvmField
        val c = e_2()
    }
}
