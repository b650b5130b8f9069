/*
 * Acts as a one-argument function whose behaviour depends on kind, with offset as its only value.
 * Kind 0 writes offset into a mutable preferences store under j_2.b. Any other kind queries the
 * workspec table for rows enqueued at or after offset with state 2, 3 or 5, newest first, and maps
 * each row into an o_2 with its constraints. The query branch closes its statement whether it
 * returns or throws.
 */
package app.sync

import androidx.work.a0_2
import androidx.work.h0_2
import androidx.work.j0
import app.sync.j_2
import workdb.o_2

/**
 * offset is the value stored by kind 0 and the lower bound on last_enqueue_time in the query.
 */
class WorkSpecQuery(@JvmField val offset: Long, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                val prefs = p1 as androidx.datastore.preferences.core.b_2
                // Returns null after the write; callers get nothing back from this kind.
                prefs.d(j_2.b, offset)
                return null
            }
            else -> {
                val db = p1 as f2.a_2
                // The single placeholder holds the lower bound, and ORDER BY puts the newest
                // enqueue time first. Example: with offset 1000 and rows enqueued at 900, 1500 and
                // 1200, all in a listed state, the result holds the 1500 row and then the 1200
                // row; 900 is left out.
                val statement = db.H0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                // Bind positions start at 1, and this query has one placeholder.
                val _argIndex = 1
                // The try covers binding, lookup and reading, so the finally closes the statement
                // on success and on any exception.
                try {
                    statement.c(_argIndex, offset)
                    // Looks up each column's position by name once, before the loop, so the row
                    // reads below use only these indexes. The names must match the table's
                    // columns.
                    val _cursorIndexOfId = androidx.room.util.a_2.e(statement, "id")
                    val _cursorIndexOfState = androidx.room.util.a_2.e(statement, "state")
                    val _cursorIndexOfWorkerClassName = androidx.room.util.a_2.e(statement, "worker_class_name")
                    val _cursorIndexOfInputMergerClassName = androidx.room.util.a_2.e(statement, "input_merger_class_name")
                    val _cursorIndexOfInput = androidx.room.util.a_2.e(statement, "input")
                    val _cursorIndexOfOutput = androidx.room.util.a_2.e(statement, "output")
                    val _cursorIndexOfInitialDelay = androidx.room.util.a_2.e(statement, "initial_delay")
                    val _cursorIndexOfIntervalDuration = androidx.room.util.a_2.e(statement, "interval_duration")
                    val _cursorIndexOfFlexDuration = androidx.room.util.a_2.e(statement, "flex_duration")
                    val _cursorIndexOfRunAttemptCount = androidx.room.util.a_2.e(statement, "run_attempt_count")
                    val _cursorIndexOfBackoffPolicy = androidx.room.util.a_2.e(statement, "backoff_policy")
                    val _cursorIndexOfBackoffDelayDuration = androidx.room.util.a_2.e(statement, "backoff_delay_duration")
                    val _cursorIndexOfLastEnqueueTime = androidx.room.util.a_2.e(statement, "last_enqueue_time")
                    val _cursorIndexOfMinimumRetentionDuration = androidx.room.util.a_2.e(statement, "minimum_retention_duration")
                    val _cursorIndexOfScheduleRequestedAt = androidx.room.util.a_2.e(statement, "schedule_requested_at")
                    val _cursorIndexOfRunInForeground = androidx.room.util.a_2.e(statement, "run_in_foreground")
                    val _cursorIndexOfOutOfQuotaPolicy = androidx.room.util.a_2.e(statement, "out_of_quota_policy")
                    val _cursorIndexOfPeriodCount = androidx.room.util.a_2.e(statement, "period_count")
                    val _cursorIndexOfGeneration = androidx.room.util.a_2.e(statement, "generation")
                    val _cursorIndexOfNextScheduleTimeOverride = androidx.room.util.a_2.e(statement, "next_schedule_time_override")
                    val _cursorIndexOfNextScheduleTimeOverrideGeneration = androidx.room.util.a_2.e(statement, "next_schedule_time_override_generation")
                    val _cursorIndexOfStopReason = androidx.room.util.a_2.e(statement, "stop_reason")
                    val _cursorIndexOfTraceTag = androidx.room.util.a_2.e(statement, "trace_tag")
                    val _cursorIndexOfBackoffOnSystemInterruptions = androidx.room.util.a_2.e(statement, "backoff_on_system_interruptions")
                    val _cursorIndexOfRequiredNetworkType = androidx.room.util.a_2.e(statement, "required_network_type")
                    val _cursorIndexOfRequiredNetworkRequest = androidx.room.util.a_2.e(statement, "required_network_request")
                    val _cursorIndexOfRequiresCharging = androidx.room.util.a_2.e(statement, "requires_charging")
                    val _cursorIndexOfRequiresDeviceIdle = androidx.room.util.a_2.e(statement, "requires_device_idle")
                    val _cursorIndexOfRequiresBatteryNotLow = androidx.room.util.a_2.e(statement, "requires_battery_not_low")
                    val _cursorIndexOfRequiresStorageNotLow = androidx.room.util.a_2.e(statement, "requires_storage_not_low")
                    val _cursorIndexOfTriggerContentUpdateDelay = androidx.room.util.a_2.e(statement, "trigger_content_update_delay")
                    val _cursorIndexOfTriggerMaxContentDelay = androidx.room.util.a_2.e(statement, "trigger_max_content_delay")
                    val _cursorIndexOfContentUriTriggers = androidx.room.util.a_2.e(statement, "content_uri_triggers")
                    // No matching rows gives an empty list, not null.
                    val _result = ArrayList<o_2>()
                    // z0 moves to the next row and ends the loop when no rows are left.
                    while (statement.z0()) {
                        val _item: o_2
                        val _tmpId: String
                        _tmpId = statement.Z(_cursorIndexOfId)
                        // Enum-like columns are stored as integers and turned into their types by
                        // the w4.i_2 helpers. Every integer column is read as Long and narrowed
                        // with toInt.
                        val _tmpState: j0 = w4.i_2.m(statement.getLong(_cursorIndexOfState).toInt())
                        val _tmpWorkerClassName: String = statement.Z(_cursorIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String = statement.Z(_cursorIndexOfInputMergerClassName)
                        val _tmpInput: androidx.work.i_2
                        val _tmpInputBytes: ByteArray
                        _tmpInputBytes = statement.getBlob(_cursorIndexOfInput)
                        // Input and output are stored as blobs and decoded by c6.a_2.g.
                        _tmpInput = c6.a_2.g(_tmpInputBytes)
                        val _tmpOutput: androidx.work.i_2
                        val _tmpOutputBytes: ByteArray
                        _tmpOutputBytes = statement.getBlob(_cursorIndexOfOutput)
                        _tmpOutput = c6.a_2.g(_tmpOutputBytes)
                        val _tmpInitialDelay: Long = statement.getLong(_cursorIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long = statement.getLong(_cursorIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long = statement.getLong(_cursorIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int = statement.getLong(_cursorIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: androidx.work.a_2 = w4.i_2.j(statement.getLong(_cursorIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long = statement.getLong(_cursorIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long = statement.getLong(_cursorIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long = statement.getLong(_cursorIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long = statement.getLong(_cursorIndexOfScheduleRequestedAt)
                        val _tmpRunInForegroundInt: Int = statement.getLong(_cursorIndexOfRunInForeground).toInt()
                        val _tmpRunInForeground: Boolean
                        // Integer flags become Boolean by a nonzero test: 0 is false, and 1 or any
                        // other value is true. The same rule applies to the constraint flags
                        // below.
                        _tmpRunInForeground = _tmpRunInForegroundInt != 0
                        val _tmpOutOfQuotaPolicy: h0_2 = w4.i_2.l(statement.getLong(_cursorIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int = statement.getLong(_cursorIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int = statement.getLong(_cursorIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long = statement.getLong(_cursorIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int = statement.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int = statement.getLong(_cursorIndexOfStopReason).toInt()
                        val _tmpTraceTag: String?
                        if (statement.isNull(_cursorIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = statement.Z(_cursorIndexOfTraceTag)
                        }
                        val _tmpBackoffOnSystemInterruptions: Int?
                        if (statement.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                            _tmpBackoffOnSystemInterruptions = null
                        } else {
                            _tmpBackoffOnSystemInterruptions = statement.getLong(_cursorIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptionsFlag: Boolean?
                        if (_tmpBackoffOnSystemInterruptions != null) {
                            _tmpBackoffOnSystemInterruptionsFlag = _tmpBackoffOnSystemInterruptions != 0
                        } else {
                            _tmpBackoffOnSystemInterruptionsFlag = null
                        }
                        val _tmpBackoffOnSystemInterruptionsValue: Boolean?
                        _tmpBackoffOnSystemInterruptionsValue = _tmpBackoffOnSystemInterruptionsFlag
                        val _tmpRequiredNetworkType: a0_2 = w4.i_2.k(statement.getLong(_cursorIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiredNetworkRequestCompat: androidx.work.impl.utils.f_2
                        // The network request is stored as a blob and decoded by w4.i_2.z. Content
                        // URI triggers are decoded the same way by w4.i_2.a.
                        _tmpRequiredNetworkRequestCompat = w4.i_2.z(statement.getBlob(_cursorIndexOfRequiredNetworkRequest))
                        val _tmpRequiresChargingInt: Int = statement.getLong(_cursorIndexOfRequiresCharging).toInt()
                        val _tmpRequiresCharging: Boolean
                        _tmpRequiresCharging = _tmpRequiresChargingInt != 0
                        val _tmpRequiresDeviceIdleInt: Int = statement.getLong(_cursorIndexOfRequiresDeviceIdle).toInt()
                        val _tmpRequiresDeviceIdle: Boolean
                        _tmpRequiresDeviceIdle = _tmpRequiresDeviceIdleInt != 0
                        val _tmpRequiresBatteryNotLowInt: Int = statement.getLong(_cursorIndexOfRequiresBatteryNotLow).toInt()
                        val _tmpRequiresBatteryNotLow: Boolean
                        _tmpRequiresBatteryNotLow = _tmpRequiresBatteryNotLowInt != 0
                        val _tmpRequiresStorageNotLowInt: Int = statement.getLong(_cursorIndexOfRequiresStorageNotLow).toInt()
                        val _tmpRequiresStorageNotLow: Boolean
                        _tmpRequiresStorageNotLow = _tmpRequiresStorageNotLowInt != 0
                        val _tmpTriggerContentUpdateDelay: Long = statement.getLong(_cursorIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long = statement.getLong(_cursorIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggersBytes: ByteArray
                        _tmpContentUriTriggersBytes = statement.getBlob(_cursorIndexOfContentUriTriggers)
                        val _tmpContentUriTriggers = w4.i_2.a(_tmpContentUriTriggersBytes)
                        val _tmpConstraints: androidx.work.e_2
                        // Groups the constraint columns into one androidx.work.e_2. The arguments
                        // are positional, so their order must match its constructor.
                        _tmpConstraints = androidx.work.e_2(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers)
                        // All values are passed positionally, with the constraints tenth, so the
                        // order must match o_2's constructor.
                        _item = o_2(
                            _tmpId,
                            _tmpState,
                            _tmpWorkerClassName,
                            _tmpInputMergerClassName,
                            _tmpInput,
                            _tmpOutput,
                            _tmpInitialDelay,
                            _tmpIntervalDuration,
                            _tmpFlexDuration,
                            _tmpConstraints,
                            _tmpRunAttemptCount,
                            _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration,
                            _tmpLastEnqueueTime,
                            _tmpMinimumRetentionDuration,
                            _tmpScheduleRequestedAt,
                            _tmpRunInForeground,
                            _tmpOutOfQuotaPolicy,
                            _tmpPeriodCount,
                            _tmpGeneration,
                            _tmpNextScheduleTimeOverride,
                            _tmpNextScheduleTimeOverrideGeneration,
                            _tmpStopReason,
                            _tmpTraceTag,
                            _tmpBackoffOnSystemInterruptionsValue,
                        )
                        // Rows are added in cursor order, so the list keeps the descending enqueue
                        // time.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs after the result is returned, and also when binding or reading a row
                    // throws.
                    statement.close()
                }
            }
        }
    }
}
