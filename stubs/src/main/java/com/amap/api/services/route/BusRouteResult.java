/* Stand-in for AMap's BusRouteResult: named by RouteSearch.OnRouteSearchListener only; that kind of route search is not called. */
package com.amap.api.services.route;

public class BusRouteResult {
    BusRouteResult() {
    }
}
