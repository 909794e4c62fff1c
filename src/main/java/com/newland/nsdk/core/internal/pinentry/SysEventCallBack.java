/*
 * Callback that receives an event type, an error code and data bytes.
 */
package com.newland.nsdk.core.internal.pinentry;

public interface SysEventCallBack {
   void callback(int type, int error, byte[] data);
}
