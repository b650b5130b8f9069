/*
 * Wraps a Traffic as SharedData; construction throws ClassCastException when the given Traffic is
 * not a SharedData.
 */
package app.tracking;

import messaging.Traffic;

import pl.obsalix.iwamobilesdk.traffic.datatype.send.SharedData;

public final class TrafficData {

	public final SharedData sharedData;

	public TrafficData(Traffic traffic) {
		this.sharedData = (SharedData) traffic;
		traffic.getType();
		System.currentTimeMillis();
	}
}
