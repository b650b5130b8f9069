package workdb

/** WorkManager's query for the system id of one generation of a work (Room insides). */
class SystemIdInfoQuery(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val kind: Int) {
    val sql get() = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"
}
