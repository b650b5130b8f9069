// Stand-in for the navigation library's back stack entry under a shrunk name; only
// app.news.embed2.EmbedCallback kind 1 names it, which no app code creates.
package app.navigation

class BackStackItem
