/*
 * Frames body bytes in HTTP/1.1 chunked encoding on the Http1Codec's sink. close writes the final
 * empty chunk, detaches the timeout and sets the codec's state to 3.
 */
package unnamed;

public final class ChunkedSink implements DataSink {
   public final DelegatingTimeout timeout;
   public boolean closed;
   public final Http1Codec stream;

   public ChunkedSink(Http1Codec stream) {
      this.stream = stream;
      this.timeout = new DelegatingTimeout(stream.sink.timeout());
   }

   @Override
   public final IoTimeout timeout() {
      return this.timeout;
   }

   @Override
   public final synchronized void close() {
      if(!this.closed) {
         this.closed = true;
         // Terminating zero-length chunk.
         this.stream.sink.writeText("0\r\n\r\n");
         DelegatingTimeout timeout = this.timeout;
         // The delegate is swapped to NONE before the old one is cleared, so the stream's sink
         // timeout is reset and no longer reached through this sink.
         IoTimeout previous = timeout.delegate;
         timeout.delegate = IoTimeout.NONE;
         previous.clearTimeout();
         previous.clearDeadline();
         this.stream.state = 3;
      }

   }

   @Override
   public final synchronized void flush() {
      if(!this.closed) {
         this.stream.sink.flush();
      }

   }

   @Override
   public final void write(long byteCount, DataBuffer source) {
      BufferedDataSink sink = this.stream.sink;
      if(!this.closed) {
         // Empty writes are skipped because a zero-length chunk would end the body.
         if(byteCount != 0L) {
            // A 26-byte write becomes 1a, CRLF, the 26 bytes, CRLF.
            sink.writeHexNumber(byteCount);
            sink.writeText("\r\n");
            sink.write(byteCount, source);
            sink.writeText("\r\n");
         }

      } else {
         StateChecks.fail("closed");
      }
   }
}
