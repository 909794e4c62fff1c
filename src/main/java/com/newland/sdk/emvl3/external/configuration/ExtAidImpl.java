/*
 * Adapts AID and terminal configuration calls onto an external AID module and an external
 * terminal-configuration module. Both modules are created in the constructor, and every call
 * passes them a config type that is chosen once, also in the constructor. Each method forwards to
 * one module method. getAID and remove first copy the lookup fields of an AIDEntry into an
 * ExtAIDEntry, and getAIDList copies module entries back into AIDEntry objects. Any NSDKException
 * from the modules passes straight to the caller.
 */
package com.newland.sdk.emvl3.external.configuration;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.external.command.emv.aid.ExtAIDEntry;
import com.newland.nsdk.core.external.command.emv.aid.ExternalAidModule;
import com.newland.nsdk.core.external.command.emv.terminalconfiguration.ExternalTerminalConfigModule;
import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.external.configuration.ExtAID;

import java.util.ArrayList;

public class ExtAidImpl implements ExtAID {
    /**
     * Config type sent with every module call; it is set only in the constructor.
     */
    private int configType;
    private ExternalAidModule aidModule;
    private ExternalTerminalConfigModule terminalConfigModule;

    public ExtAidImpl(int configType){
        // Default for any value other than 2 or 4: passing 3 leaves it at 2, passing 2 gives 1,
        // and passing 4 gives 2.
        this.configType=2;
        this.aidModule=new ExternalAidModule();
        this.terminalConfigModule=new ExternalTerminalConfigModule();
        // map the caller's config type (2 or 4) to the module's config type
        if(configType==2){
            this.configType=1;
        }else if(configType==4){
            this.configType=2;
        }
    }
    @Override
    public void flush() throws NSDKException {//清空
        aidModule.removeAllAID(this.configType);
    }

    @Override
    public void flushAID() throws NSDKException {
        //暂时无此接口
    }

    @Override
    public void flushTerminalConfig() throws NSDKException {
        //暂时无此接口
    }

    @Override
    public byte[] getAID(AIDEntry aidEntry) throws NSDKException {
        // Only aid, extern check flag, kernel ID and transaction type are copied over; these are
        // all the module receives to pick the entry.
        ExtAIDEntry tempEntry=new ExtAIDEntry();
        tempEntry.setAid(aidEntry.getAid());
        tempEntry.setExternCheckFlag(aidEntry.getExternCheckFlag());
        tempEntry.setKernelId(aidEntry.getKernelId());
        tempEntry.setTransactionType(aidEntry.getTransactionType());
        return aidModule.getAIDConfiguration(configType, tempEntry);
    }

    @Override
    public ArrayList<AIDEntry> getAIDList() throws NSDKException {
        ArrayList<AIDEntry> tempArrayList=new ArrayList<>();
        // Each returned AIDEntry gets only the AID and kernel ID; no other field is set.
        ArrayList<ExtAIDEntry> arrayList=aidModule.getAIDList(this.configType);
        for (int i=0;i<arrayList.size();i++){
            AIDEntry aidEntry=new AIDEntry();
            ExtAIDEntry tempExtAIDEntry=arrayList.get(i);
            aidEntry.setAid(tempExtAIDEntry.getAid());
            aidEntry.setKernelId(tempExtAIDEntry.getKernelId());
            aidEntry.setAid(tempExtAIDEntry.getAid());
            aidEntry.setAid(tempExtAIDEntry.getAid());
            tempArrayList.add(aidEntry);
        }

        return tempArrayList;
    }

    @Override
    public int getAidCount() throws NSDKException {
        // The count comes from fetching the whole list. Because a list size is never negative, the
        // result is always that size.
        int count=aidModule.getAIDList(this.configType).size();
        LoggerUtils.d("111 externalAidModule.getAIDList ->count="+count);
        if(count<=0){
            return 0;
        }else{
            return count;
        }
    }

    @Override
    public byte[] getTerminalConfig() throws NSDKException {
        return terminalConfigModule.getTerminalConfiguration(this.configType);
    }

    @Override
    public void loadAID(byte[] aidData) throws NSDKException {
        // The tag-encoded data goes to the module unchanged, under the config type chosen in the
        // constructor.
        aidModule.updateAIDConfiguration(this.configType,aidData);

    }

    @Override
    public void loadTerminalConfig(byte[] aidData) throws NSDKException {
        terminalConfigModule.updateTerminalConfiguration(this.configType, aidData);
    }

    @Override
    public void remove(AIDEntry aidEntry) throws NSDKException {
        // Built the same way as in getAID. An entry taken from getAIDList has no extern check flag
        // or transaction type unless the caller sets them before calling this.
        ExtAIDEntry tempEntry=new ExtAIDEntry();
        tempEntry.setAid(aidEntry.getAid());
        tempEntry.setExternCheckFlag(aidEntry.getExternCheckFlag());
        tempEntry.setKernelId(aidEntry.getKernelId());
        tempEntry.setTransactionType(aidEntry.getTransactionType());
        aidModule.removeAID(this.configType,tempEntry);
    }
}
