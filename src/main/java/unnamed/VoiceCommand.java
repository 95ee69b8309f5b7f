/*
 * Holds one built-in voice command: its key, the title shown in the training screen, the phrases
 * it answers to, and the ResultCallback3 run when one of them is heard.
 */
package unnamed;

import java.util.List;

/** A built-in voice command: its key, the title shown in the training screen, its phrases and action. */
public final class VoiceCommand {
    public final String key;
    public final String title;
    public final List keywords;
    public final ResultCallback3 action;

    public VoiceCommand(String key, String title, List keywords, ResultCallback3 action) {
        this.key = key;
        this.title = title;
        this.keywords = keywords;
        this.action = action;
    }
}
