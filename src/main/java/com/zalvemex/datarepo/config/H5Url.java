package com.zalvemex.datarepo.config;

/**
 * Addresses of the web pages the app opens in its web page screen.
 */
public final class H5Url {

    /**
     * 市场行情: the market-quotes page opened from the home page. It lies under the API's base
     * address (datarepo.api.url, as NetworkModule reads it), so a run against a local server
     * finds it there.
     */
    public static String MARKET_QUOTES =
            System.getProperty("datarepo.api.url", "https://api.example/") + "h5/market_quotes";

    private H5Url() {
    }
}
