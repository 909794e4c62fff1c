package com.newland.nsdk.core.api.external.keyboard;

/**
 * Stand-in for the vendor SDK type PromptID (absent from the tree), written from its callers.
 */
public enum PromptID {
}
