/*
 * Consumes values of four kinds and clears the matching flag on the SettingsStore, but only while
 * isActive() is true. Type 0 takes a Configuration, 1 an Integer gravity, 2 a BooleanHolder, and
 * any other type a ResponseHolder.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigConsumer implements unnamed.ResultConsumer {
    public final byte type;
    public final unnamed.SettingsStore target;

    public ConfigConsumer(unnamed.SettingsStore obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void accept(java.lang.Object value) {
        switch (type) {
            case 0:
                Configuration configuration = (Configuration) value;
                // When the store is inactive, each case returns without changing anything.
                if (target.isActive()) {
                    target.setOrientationActive(false);
                    return;
                }
                return;
            case 1:
                Integer gravity = (Integer) value;
                // Only a gravity of exactly 80 clears the flag; for example, 48 leaves it set.
                if (target.isActive() && gravity.intValue() == 80) {
                    target.setGravityActive(false);
                    return;
                }
                return;
            case 2:
                BooleanHolder booleanHolder = (BooleanHolder) value;
                if (target.isActive()) {
                    boolean isVisible = booleanHolder.value;
                    target.setBooleanActive(false);
                    return;
                }
                return;
            // Every type other than 0, 1 and 2 lands here, so the value must be a ResponseHolder.
            default:
                ResponseHolder holder = (ResponseHolder) value;
                if (target.isActive()) {
                    boolean valid = holder.valid;
                    target.setResponseActive(false);
                    return;
                }
                return;
        }
    }
}
