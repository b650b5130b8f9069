// Stand-in for Guava's Splitter as a merged callback of the app hands it on (renamed by the shrinker).
package c8;

public class Splitter {
}
