package com.zalvemex.datarepo.common.event;

/**
 * Asks the main screen to close.
 */
public class ClosePageEvent {
}
