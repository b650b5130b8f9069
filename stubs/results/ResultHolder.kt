// Stand-in for a library holder of one computed result (a shrunk library class reached only from
// app.feed.MultiTaskCallable kind 5): it hands back the value it holds.
package results

open class ResultHolder(@JvmField var result: Any? = null)
