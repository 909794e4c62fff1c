package com.newland.nsdk.core.api.common.card.contactless;

/**
 * Stand-in for the vendor SDK type ActivationResult (absent from the tree): what activating a
 * contactless card answers, a kind of {@link ContactlessCardInfo}.
 */
public class ActivationResult extends ContactlessCardInfo {
}
