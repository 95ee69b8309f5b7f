package unnamed;

/** A voice action that no branch handles (Kotlin's NoWhenBranchMatchedException). */
public final class UnknownActionException extends RuntimeException {
}
