/*
 * Passes revocation-list operations straight to an external revocation-list module created in the
 * constructor. Entries are keyed by RID, a one-byte key index and the certificate serial number.
 */
package com.newland.sdk.emvl3.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.external.command.emv.revocationlist.ExternalRevocationListModule;
import com.newland.sdk.emvl3.api.common.configuration.CRLEntry;
import com.newland.sdk.emvl3.api.external.configuration.ExtCertRevocation;

public class ExtCertRevocationImpl implements ExtCertRevocation {

    private ExternalRevocationListModule revocationListModule;

    public ExtCertRevocationImpl(){
        this.revocationListModule=new ExternalRevocationListModule();
    }

    @Override
    public void flush() throws NSDKException {
        revocationListModule.removeAllRevocationList();
    }

    @Override
    public boolean isExist(byte[] rid, byte index, byte[] csn) throws NSDKException {
        return revocationListModule.checkRevocationList(rid,index,csn);
    }

    @Override
    public void load(CRLEntry crlEntry) throws NSDKException {
        // The entry's index is narrowed to a byte, so only its low eight bits are kept: 248
        // becomes -8 with the same 0xF8 bit pattern, and 300 becomes 44.
        revocationListModule.updateRevocationList(crlEntry.getRid(),(byte)crlEntry.getIndex(),crlEntry.getCsn());
    }

    @Override
    public void remove(byte[] rid, byte index, byte[] csn) throws NSDKException {
        revocationListModule.removeRevocationList(rid, index, csn);
    }
}
