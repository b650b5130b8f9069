// Stand-in for the coroutines library's resume task posted to a Handler; reached only from
// app.callbacks2.ActionDispatcher kind 4, which no app code creates.
package tasks

interface ResumeTask : Runnable
