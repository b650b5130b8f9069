// Stand-in for a library inside renamed by the shrinker: the type some merged mappers return.
package uf;

public class d0_2 {
}
