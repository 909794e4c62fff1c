package com.newland.toms.client.api;

/**
 * 拓展指令接收类
 */
public interface ICommandReceiveListener {

    /**
     * 获取指令下发内容
     *
     * @param action   指令类型
     * @param content 指令内容
     */
    void onReceived(String action,String content);
}
