package com.newland.nsdk.core.api.internal.routemanager;

/**
 * Stand-in for the vendor SDK type RouteInfo (absent from the tree): a network route RouteManager
 * lists; callers read none of it.
 */
public class RouteInfo {
}
