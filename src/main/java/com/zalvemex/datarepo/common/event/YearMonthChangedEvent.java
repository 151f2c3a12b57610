package com.zalvemex.datarepo.common.event;

/**
 * Posted when the session's year-month is changed; the financial pages reload for it.
 */
public class YearMonthChangedEvent {
}
