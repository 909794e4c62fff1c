/*
 * Contract for managing EMV parameters on a terminal: contact and contactless AIDs given as TLV
 * text, and CA public keys given as beans, can be loaded, deleted one by one, cleared or checked
 * for loss, each reporting a boolean.
 */
package acquire.sdk.emv;

import acquire.sdk.emv.bean.CapkBean;

public interface IEmvParamLoader {
    boolean loadCtAid(String tlv, boolean terminalMatch);

    boolean loadClessAid(String tlv, boolean terminalMatch);

    boolean loadCapk(CapkBean capkBean);

    boolean deleteOneCtAid(String aid9F06);

    boolean deleteOneClessAid(String aid9F06);

    boolean deleteOneCapk(String rid, String capkIndex);

    boolean clearCtAid();

    boolean clearClessAid();

    boolean clearCapk();

    boolean isCtAidLoss();

    boolean isClessAidLoss();

    boolean isCapkLoss();
}
