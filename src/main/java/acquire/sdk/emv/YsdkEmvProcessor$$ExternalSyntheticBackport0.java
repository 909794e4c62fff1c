/*
 * Declares an empty final class in the EMV package, with no members or behaviour.
 */
package acquire.sdk.emv;

public final class YsdkEmvProcessor$$ExternalSyntheticBackport0 {}
