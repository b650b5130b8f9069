// Stand-in for a library callback interface under another name (library insides): only
// audio.control.AudioPlaybackController names it; none of its members are called.
package callbacks

interface Callback
