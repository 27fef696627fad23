/*
 * Pass-through stream that counts bytes written and reports the running total to a listener after
 * every write, so the listener must be non-null.
 */
package com.syrezo.ppg.network;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends FilterOutputStream {
    private ProgressListener listener;
    private long bytesWritten;

    public ProgressOutputStream(OutputStream out, ProgressListener listener) {
        super(out);

        this.listener = listener;
        bytesWritten = 0;
    }

    @Override
    public final void write(int b) throws IOException {
        out.write(b);

        bytesWritten++;

        listener.onProgress(bytesWritten);
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        // Overridden so a chunk goes to the underlying stream in one call and fires one report;
        // writing 4096 then 100 bytes reports 4096, then 4196.
        out.write(buffer, offset, count);

        bytesWritten += count;

        listener.onProgress(bytesWritten);
    }
}
