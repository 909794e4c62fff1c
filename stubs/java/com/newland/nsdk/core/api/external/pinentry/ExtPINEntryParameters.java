package com.newland.nsdk.core.api.external.pinentry;

/**
 * Stand-in for the vendor SDK base of the external PIN pad's entry parameters (absent from the
 * tree); its only caller, ExtOfflinePINParameters, adds its own fields to it.
 */
public class ExtPINEntryParameters {
}
