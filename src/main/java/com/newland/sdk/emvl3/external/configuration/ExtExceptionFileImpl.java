/*
 * Forwards exception-list operations to an external exception-list module created in the
 * constructor. Each entry is keyed by PAN bytes and a one-byte PAN sequence number.
 */
package com.newland.sdk.emvl3.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.external.command.emv.exceptionlist.ExternalExceptionListModule;
import com.newland.sdk.emvl3.api.common.configuration.ExceptionFileEntry;
import com.newland.sdk.emvl3.api.external.configuration.ExtExceptionFile;

public class ExtExceptionFileImpl implements ExtExceptionFile {


    private ExternalExceptionListModule exceptionListModule;

    public ExtExceptionFileImpl(){
        this.exceptionListModule=new ExternalExceptionListModule();
    }

    @Override
    public void flush() throws NSDKException {
        exceptionListModule.removeAllExceptionList();
    }

    @Override
    public boolean isExist(byte[] pan, byte panSequenceNumber) throws NSDKException {
        return exceptionListModule.checkExceptionList(pan,panSequenceNumber);
    }

    @Override
    public void load(ExceptionFileEntry exceptionFileEntry) throws NSDKException {
        // The PAN sequence number is narrowed to a byte, so only its low eight bits reach the
        // module: 1 stays 1, and 257 also becomes 1.
        exceptionListModule.updateExceptionList(exceptionFileEntry.getPan(),(byte)exceptionFileEntry.getPanSN());
    }

    @Override
    public void remove(byte[] pan, byte panSequenceNumber) throws NSDKException {
        exceptionListModule.removeExceptionList(pan, panSequenceNumber);
    }


}
