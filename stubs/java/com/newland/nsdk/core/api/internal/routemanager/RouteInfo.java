package com.newland.nsdk.core.api.internal.routemanager;

/**
 * Stand-in for the vendor SDK type RouteInfo (absent from the tree), written from its callers.
 */
public class RouteInfo {
}
