/*
 * Computes an amplitude for a point in time from a start time, an attack ramp and an optional hold
 * ramp.
 */
package unnamed;

public final class FadeEnvelope {
    public float endLevel;
    public long endTime;
    public long holdStart;
    public int holdDuration;
    public float holdLevel;
    public short releaseTime;
    public short attackTime;
    public float startLevel;
    public long startTime;

    public final float amplitudeAt(long time) {
        if (time < this.startTime) return 0.0f;

        // Hold phase, once holdStart is set and reached
        if (this.holdStart >= 0 && time >= this.holdStart) {
            long holdElapsed = time - this.holdStart;
            float t = ClampUtils.clamp((float) holdElapsed / this.holdDuration, 0.0f, 1.0f);
            // Rises linearly from 1 - holdLevel to 1 over holdDuration; with holdLevel 0.4 it
            // starts at 0.6 and ends at 1.0.
            return t * this.holdLevel + (1.0f - this.holdLevel);
        }

        float attack = ClampUtils.clamp((float) (time - this.startTime) / this.attackTime, 0f, 1f);
        // Before any hold phase the attack tops out at 0.5.
        return 0.5f * attack;
    }
}
