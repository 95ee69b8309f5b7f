/*
 * Formats failure messages leniently, never throwing when placeholders and arguments do not match.
 * It also posts the work that follows a shift start to the shift handler.
 */
package unnamed;

/**
 * Message formatting for failed checks.
 */
public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    /**
     * The template with each %s replaced by the next argument; arguments left over are appended in
     * square brackets, and a missing argument leaves its %s.
     */
    public static String lenientFormat(String template, Object... args) {
        // A null template becomes the text "null" instead of throwing.
        template = String.valueOf(template);
        if (args == null) {
            // A null array counts as one argument, so it ends up in brackets: "t" gives "t
            // [(Object[])null]".
            args = new Object[] {"(Object[])null"};
        }
        // Capacity estimate of 16 characters per argument; the builder grows if it needs more.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Only the literal %s is a placeholder; other % sequences are copied unchanged.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Example: "x=%s y=%s" with (1, 2, 3) gives "x=1 y=2 [3]"; with (1) alone it gives "x=1
        // y=%s".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * After a shift starts or is resumed from the server (ShiftUtils.startShift,
     * ShiftCallbackHandler): the shift alarms and the location work are started on the main
     * thread's shift handler.
     */
    public static void afterShiftStart(com.ixnolia.kurye.MainActivity activity) {
        // Posted rather than run inline, so the work runs on the shift handler's looper.
        AppState.shiftHandler.post(new MainBackgroundTask(activity, (byte) 4));
    }
}
