// Stand-in for androidx.emoji2's shrunk metadata loader callback (library insides reached only
// from app.delegate.MultiDelegate.g).
package u4

open class m_2
