package app.reflect;

/**
 * Thrown when a check fails.
 */
public class CheckException extends RuntimeException {
}
