// Stand-in for a library's map node under another name (library insides); see entries.EntryFactory.
package nodes

interface Node
