// Stand-in for a text library's predicate interface under another name (library insides): only
// audio.control.AudioPlaybackController names it; none of its members are called.
package textfilter

interface TextPredicate
