package com.zalvemex.datarepo.common.event;

/**
 * Posted when a token refresh is refused: the session is cleared and the app returns to Login.
 */
public class TokenExpiredEvent {
}
