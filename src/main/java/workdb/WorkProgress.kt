/*
 * Pairs a nullable work spec id with a progress object of type i_2.
 */
package workdb

import androidx.work.i_2

class WorkProgress(@JvmField val workSpecId: String?, @JvmField val progress: i_2)
