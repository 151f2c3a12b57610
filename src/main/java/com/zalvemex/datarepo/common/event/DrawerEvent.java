package com.zalvemex.datarepo.common.event;

/**
 * Asks the main screen to toggle its department drawer.
 */
public class DrawerEvent {
}
