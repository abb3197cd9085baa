package errors

/** Thrown when something is used before it has been set up. */
class UnimplementedException(message: String) : RuntimeException(message)
