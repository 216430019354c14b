/** Prepares a payload. */
public final class Initializer {
}
