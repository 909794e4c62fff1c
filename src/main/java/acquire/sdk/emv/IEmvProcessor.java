/*
 * Contract for running an EMV card transaction: readCard starts it and reports through an
 * EmvListener, secondGac finishes it with the pass flag and script, and tag values are set or read
 * by integer tag.
 */
package acquire.sdk.emv;

import acquire.sdk.emv.bean.EmvLaunchParam;
import acquire.sdk.emv.listener.EmvListener;
import acquire.sdk.emv.listener.EmvSecondGacListener;

import java.util.List;

/**
 * emv插卡处理
 */
public interface IEmvProcessor {
    void readCard(EmvLaunchParam param, EmvListener listener);

    void terminateTransaction();

    void secondGac(boolean isPassed, byte[] script, EmvSecondGacListener listener);

    String getVersion();

    void setData(int tag, byte[] value);

    byte[] getData(int tag);

    byte[] getListData(List<Integer> tags, boolean withTemplate);

    void cancelEmv();
}
