package com.zalvemex.datarepo.common.event;

/**
 * Posted when the session's department is changed; the financial pages reload for it.
 */
public class DepartmentChangedEvent {
}
