/*
 * Wraps a local IRFCardReader.Stub in a plain Binder, so asInterface returns the Proxy and each
 * call goes through Parcel marshalling on both sides. The test checks that powerOn's result
 * survives the round trip both when the service returns null and when it returns an RFResult.
 */
package com.newland.pospp.openapi.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.cardreader.M1CardKeyMode;
import com.newland.pospp.openapi.model.cardreader.M1CardSAK;
import com.newland.pospp.openapi.model.cardreader.RFCardType;
import com.newland.pospp.openapi.model.cardreader.RFResult;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The RF reader's binder calls, made through the Proxy as a client in another process would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IRFCardReaderTest {

    /** A service that activates a card only when the timeout is positive. */
    private static class Service extends IRFCardReader.Stub {
        /**
         * powerOn returns null for a zero or negative timeout and a new RFResult otherwise; the
         * other methods return fixed values and take no part in the test.
         */
        @Override public RFResult powerOn(RFCardType[] types, long timeoutMS) { return timeoutMS > 0 ? new RFResult() : null; }
        @Override public byte[] transmitAPDU(byte[] apdu, long timeOutMS) { return null; }
        @Override public void powerOff() { }
        @Override public RFResult powerOnM1Card(M1CardSAK sak, long timeoutMS) { return null; }
        @Override public byte[] readDataBlock(int blockNum) { return null; }
        @Override public void writeDataBlock(byte[] block, int blockNum) { }
        @Override public void decrementOperation(byte[] block, int blockNum) { }
        @Override public void incrementOperation(byte[] block, int blockNum) { }
        @Override public void authenticateByExtendKey(M1CardKeyMode keyMode, byte[] sid, int blockNum, byte[] keyCode) { }
        @Override public ReaderType getReaderType() { return ReaderType.RF_READER; }
        @Override public String getDescription() { return "RF"; }
    }

    @Test
    public void powerOnWithNoCardGivesNull() throws Exception {
        Service service = new Service();
        // A binder with no local interface, so asInterface hands back the Proxy.
        IRFCardReader reader = IRFCardReader.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding to the stub's transact makes it unmarshal the arguments, call Service
                // and write the reply that the Proxy then reads.
                return service.transact(code, data, reply, flags);
            }
        });
        // A timeout of 0 takes the null branch, so the Proxy must read a null reply as null rather
        // than as an empty RFResult.
        assertNull(reader.powerOn(new RFCardType[0], 0));
        assertNotNull(reader.powerOn(new RFCardType[0], 100));
    }
}
