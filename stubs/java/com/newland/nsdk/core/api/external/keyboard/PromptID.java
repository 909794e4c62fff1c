package com.newland.nsdk.core.api.external.keyboard;

/**
 * Stand-in for the vendor SDK type PromptID (absent from the tree): the prompt shown by the
 * external keyboard; callers name no constant.
 */
public enum PromptID {
}
