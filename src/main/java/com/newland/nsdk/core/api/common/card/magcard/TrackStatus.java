package com.newland.nsdk.core.api.common.card.magcard;

/**
 * EMPTY means the track is absent, unlike BAD, where data exists but is unusable.
 */
public enum TrackStatus {
	GOOD,   	//磁道数据可用
	BAD,   		//磁道数据不可用
	EMPTY  		//磁道不存在
}
