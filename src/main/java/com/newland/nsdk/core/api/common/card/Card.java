package com.newland.nsdk.core.api.common.card;

/**
 * 通用卡片接口
 *
 */
public interface Card {
}
