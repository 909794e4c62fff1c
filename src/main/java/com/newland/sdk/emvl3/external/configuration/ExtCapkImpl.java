/*
 * Bridges CAPK management onto an external CAPK module created in the constructor, converting
 * between CAPKEntry and ExtCapkEntry field by field. Listing returns only the RID and index of
 * each key, so the full key data needs a get call with those two values. get and load copy the
 * same eight fields in opposite directions. Any NSDKException from the module passes straight to
 * the caller.
 */
package com.newland.sdk.emvl3.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.external.command.emv.capk.ExtCapkEntry;
import com.newland.nsdk.core.external.command.emv.capk.ExternalCapkModule;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.external.configuration.ExtCAPK;

import java.util.ArrayList;

public class ExtCapkImpl implements ExtCAPK {
    private ExternalCapkModule capkModule;

    public ExtCapkImpl(){
        this.capkModule = new ExternalCapkModule();
    }

    @Override
    public void flush() throws NSDKException {
        capkModule.removeAllCAPK();
    }

    @Override
    public int getCapkCount() throws NSDKException {
        ArrayList<ExtCapkEntry> arrayList=capkModule.getCAPKList();
        int count=0;
        // A null list from the module counts as zero keys. For any non-empty list, the check below
        // returns the size unchanged.
        if(arrayList!=null){
            count=arrayList.size();
        }
        LoggerUtils.d("111 externalCapkModule.getCAPKList() count="+count);
        if(count<=0){
            return 0;
        }else{
            return count;
        }
    }

    @Override
    public ArrayList<CAPKEntry> getCAPKList() throws NSDKException {
        ArrayList<CAPKEntry> tempArrayList=new ArrayList<>();
        ArrayList<ExtCapkEntry> arrayList=capkModule.getCAPKList();
        // Each summary entry carries only the RID and index; pass them to get to obtain the
        // modulus, exponent, hash and other fields.
        for (int i=0;i<arrayList.size();i++){
            CAPKEntry capkEntry=new CAPKEntry();
            ExtCapkEntry tempExtCapkEntry=arrayList.get(i);
            capkEntry.setRID(tempExtCapkEntry.getRid());
            capkEntry.setIndex(tempExtCapkEntry.getIndex());
            tempArrayList.add(capkEntry);
        }

        return tempArrayList;
    }

    @Override
    public void remove(byte[] rid, int index) throws NSDKException {
        capkModule.removeCAPK(rid, index);
    }

    @Override
    public CAPKEntry get(byte[] rid, int index) throws NSDKException {
        CAPKEntry CapkEntry = new CAPKEntry();
        // The eight fields copied here match the eight that load sends to the module.
        ExtCapkEntry capkEntry=capkModule.getCAPK(rid, index);
        CapkEntry.setModulus(capkEntry.getModulus());
        CapkEntry.setHash(capkEntry.getHash());
        CapkEntry.setExponent(capkEntry.getExponent());
        CapkEntry.setExpiredDate(capkEntry.getExpiredDate());
        CapkEntry.setRID(capkEntry.getRid());
        CapkEntry.setIndex(capkEntry.getIndex());
        CapkEntry.setHashAlgorithm(capkEntry.getHashAlgorithm());
        CapkEntry.setAlgorithmIndicator(capkEntry.getAlgorithmIndicator());
        return CapkEntry;

    }

    @Override
    public void load(CAPKEntry capkEntry) throws NSDKException {
        // All eight fields are set on the new entry before the single module call; any field unset
        // on the source goes through as whatever its getter returns.
        ExtCapkEntry newentry=new ExtCapkEntry();
        newentry.setModulus(capkEntry.getModulus());
        newentry.setHash(capkEntry.getHash());
        newentry.setExponent(capkEntry.getExponent());
        newentry.setExpiredDate(capkEntry.getExpiredDate());
        newentry.setRid(capkEntry.getRID());
        newentry.setIndex(capkEntry.getIndex());
        newentry.setHashAlgorithm(capkEntry.getHashAlgorithm());
        newentry.setAlgorithmIndicator(capkEntry.getAlgorithmIndicator());
        capkModule.loadCAPK(newentry);
    }
}
