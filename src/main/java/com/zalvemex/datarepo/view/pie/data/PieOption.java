package com.zalvemex.datarepo.view.pie.data;

/**
 * Per-slice drawing options; a slice keeps the defaults.
 */
public class PieOption {
}
