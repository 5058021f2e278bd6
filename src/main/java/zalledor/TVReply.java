/*
 * Defines exactly three reply outcomes: allowed, denied, or timed out.
 */
package zalledor;

public enum TVReply {
    ALLOWED, DENIED, TIMEOUT;
}
