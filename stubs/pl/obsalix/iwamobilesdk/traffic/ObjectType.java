// Stand-in for the IWA traffic SDK's page object type (the traffic collector can't be had here);
// PageData only reads the name of the type a page reports, and no app code reports one.
package pl.obsalix.iwamobilesdk.traffic;

public enum ObjectType {
}
