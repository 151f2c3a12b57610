/*
 * Declares an empty public class with no members of its own.
 */
package com.zalvemex.datarepo.common.market;

public class MarketStubF {
}
