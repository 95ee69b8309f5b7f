/*
 * Named task that, when run, has its FileSink's buffer write length at position. An IOException
 * goes to the sink's reportError with codes 2 and 2 instead of propagating.
 */
package unnamed;

import java.io.IOException;

public final class FileWriteTask extends NamedTask {
    public final int position;
    public final FileSink owner;
    public final long length;

    public FileWriteTask(String str, FileSink fileSink, int i, long j) {
        super(str, true);
        this.owner = fileSink;
        this.position = i;
        this.length = j;
    }

    @Override
    public final long runOnce() {
        // Both paths return -1, so the return value does not show whether the write succeeded.
        try {
            this.owner.buffer.write(this.position, this.length);
            return -1L;
        } catch (IOException e) {
            this.owner.reportError(2, 2, e);
            return -1L;
        }
    }
}
