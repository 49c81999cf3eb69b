package com.lorvefen.locationtracker;

/**
 * Lists countries with their ISD codes, in the STD codes screen's list.
 */
public class IsdCodes extends StdCodes {
	@Override
	int codes() {
		return R.array.isd_codes;
	}
}
