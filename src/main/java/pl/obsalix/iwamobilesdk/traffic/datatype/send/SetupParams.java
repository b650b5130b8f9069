/*
 * Holds the userIdfa value copied from the builder and an account value that construction sets to
 * null; LoadData reads both when building User_Info.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import setup.SetupParamsBuilder;

public class SetupParams {

	private final String userIDFA;
	private final String appAccount;
	
	public SetupParams(SetupParamsBuilder setupParamsBuilder, int i) {
		this(setupParamsBuilder);
	}

	public String getAppAccount() {
		return appAccount;
	}

	public String getUserIDFA() {
		return userIDFA;
	}
	
	private SetupParams(SetupParamsBuilder setupParamsBuilder) {
		userIDFA = setupParamsBuilder.userIdfa;
		appAccount = null;
	}
	
}
