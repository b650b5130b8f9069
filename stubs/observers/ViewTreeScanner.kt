// Stand-in for the Facebook SDK's codeless view indexer task (library insides reached only from
// TaskRunnable): scanning does nothing here.
package observers

class ViewTreeScanner {
    fun scan() {
    }
}
