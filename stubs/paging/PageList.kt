// Stand-in for the paging library's page list; reached only from app.callbacks2.ActionDispatcher
// kind 0, which no app code creates.
package paging

interface PageList
