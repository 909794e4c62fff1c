package com.newland.sdk.emvl3.api.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;

import java.util.ArrayList;

/**
 * Parameters are held in two layers: terminal config and per-AID entries. loadAID updates an entry
 * that is already loaded rather than adding a second one.
 */
public interface AID {

    /**
     * boolean flush():
     * <p>
     * 清空整个AID层级的Terminal配置参数和AID参数
     *
     * @return true-成功,否则失败
     */
    boolean flush();

    /**
     * Has no documented return meaning, unlike flush.
     */
    boolean flushAID();

    boolean flushTerminalConfig();

    /**
     * int loadTerminalConfig(byte[] data)
     * <p>
     * 加载 Terminal 配置信息
     *
     * @param data 以标签形式加载Terminal配置参数
     * @return 0-加载成功,否则失败
     */
    int loadTerminalConfig(byte[] data);

    /**
     * byte[] getTerminalConfig()
     * <p>
     * 获取当前的Terminal配置参数
     *
     * @return 以标签形式返回Terminal配置参数
     */
    byte[] getTerminalConfig();

    /**
     * int getAidCount():
     *
     * @return 获取当前AID参数个数
     */
    int getAidCount();

    /**
     * ArrayList <AIDEntry> getAIDList(): 获取当前AID参数列表
     *
     * @return 以 ArrayList 的形势返回 AID参数列表
     */
    ArrayList<AIDEntry> getAIDList();

    /**
     * byte[] getAID(AIDEntry aid):
     * <p>
     * 获取AID参数的相关配置参数
     *
     * @param aid 需要获取的AID参数
     * @return 以标签形式返回 AID 相关参数
     */
    byte[] getAID(AIDEntry aid);

    /**
     * int loadAID(byte[] data)
     * <p>
     * 加载 AID 信息。如果已在AID层加载了一个AID参数, 此操作将更新相关配置值; 如果 未加载,将加载新的一个;
     *
     * @param data 以标签形式加载 AID 参数
     * @return 0-加载成功
     */
    int loadAID(byte[] data);

    /**
     * boolean remove(AIDEntry aid)
     * <p>
     * 根据AID（Entry）删除AID
     *
     * @param aid 需要删除的AID参数
     * @return true-删除成功,否则-删除失败
     */
    boolean remove(AIDEntry aid);

}
