/*
 * Carries two account settings as int codes, dndType and intercomOptimization. The constructor
 * sets them and Gson writes them. equals, hashCode and toString use both values, so two requests
 * with the same codes are equal.
 */
package com.syrorio.behive.data.model.req;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountSettingsReq {

	@SerializedName("dndType")
	private int dndType;

	@SerializedName("intercomOptimization")
	private int intercomOptimization;

	public UpdateAccountSettingsReq(int dndType, int intercomOptimization) {
		this.dndType = dndType;
		this.intercomOptimization = intercomOptimization;
	}

	public int getDndType() {
		return dndType;
	}

	public void setDndType(int dndType) {
		this.dndType = dndType;
	}

	public int getIntercomOptimization() {
		return intercomOptimization;
	}

	public void setIntercomOptimization(int intercomOptimization) {
		this.intercomOptimization = intercomOptimization;
	}

	/**
	 * The getClass test means only an exact UpdateAccountSettingsReq can match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UpdateAccountSettingsReq that = (UpdateAccountSettingsReq) o;

		if (dndType != that.dndType) return false;
		return intercomOptimization == that.intercomOptimization;

	}

	@Override
	public int hashCode() {
		// For dndType 1 and intercomOptimization 0 the hash is 31*1+0 = 31, while the swapped pair
		// 0 and 1 gives 1. The order of the fields therefore changes the result.
		int result = dndType;
		result = 31 * result + intercomOptimization;
		return result;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("UpdateAccountSettingsReq{");
		sb.append("dndType=").append(dndType);
		sb.append(", intercomOptimization=").append(intercomOptimization);
		sb.append('}');
		return sb.toString();
	}
}
