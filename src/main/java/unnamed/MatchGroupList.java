/*
 * Presents the groups of the wrapped match as a read-only list of strings, read live from its
 * matcher on each call.
 */
package unnamed;

public final class MatchGroupList extends AbstractSdList {
    public final MatchResultHolder matchResult;

    public MatchGroupList(MatchResultHolder matchResultHolder) {
        this.matchResult = matchResultHolder;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int i) {
        String group = this.matchResult.matcher.group(i);
        // A group that took no part in the match is null from the matcher and is reported as "".
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) {
            return super.indexOf((String) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }

    @Override
    public final int size() {
        // Group 0 is the whole match, so the size is one more than groupCount(). For example, a
        // two-group pattern gives size 3.
        return this.matchResult.matcher.groupCount() + 1;
    }
}
