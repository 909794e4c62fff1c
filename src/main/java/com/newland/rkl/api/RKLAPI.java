package com.newland.rkl.api;

/**
 * 密钥更新商户端API
 *
 */
public interface RKLAPI {
}
