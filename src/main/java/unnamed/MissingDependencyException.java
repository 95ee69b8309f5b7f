/*
 * Unsupported-operation exception naming a missing TelemetryKey. getMessage builds "Missing " plus
 * the key's string form, or "Missing null" for a null key.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final TelemetryKey cause;

    public MissingDependencyException(TelemetryKey telemetryKey) {
        this.cause = telemetryKey;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.cause));
    }
}
