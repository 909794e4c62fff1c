package com.newland.sdk.emvl3.api.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;

import java.util.ArrayList;

/**
 * CAPK entries are identified by RID together with index. get and remove both need the pair.
 */
public interface CAPK {
    /**
     * boolean flush():
     * <p>
     * 清空整个CAPK层级的参数
     *
     * @return true-成功,否则-失败
     */
    boolean flush();

    /**
     * @return count 返回CAPK参数数量
     */
    int getCapkCount();

    /**
     * Returns the entries currently held, one per RID and index pair.
     */
    ArrayList<CAPKEntry> getCAPKList();

    /**
     * boolean remove(byte[] rid, int index)
     * <p>
     * 根据rid和index删除CAPK参数
     *
     * @return true 删除成功，false-删除失败
     */
    boolean remove(byte[] rid, int keyId);

    /**
     * CAPKEntry get(byte[] rid, int index)
     * <p>
     * 根据rid和Cert. Index返回相应的CAPK参数
     *
     * @return CAPKEntry 返回的CAPK参数
     */
    CAPKEntry get(byte[] rid, int index);

    /**
     * int load(CAPKEntry capkEntry)
     * <p>
     * 加载CAPK参数
     *
     * @param capkEntry 待加载的CAPK参数
     * @return 0-加载成功，否则-加载失败
     */
    int load(CAPKEntry capkEntry);
}
