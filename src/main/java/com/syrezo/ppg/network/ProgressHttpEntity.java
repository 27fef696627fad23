/*
 * Multipart request body whose output is routed through ProgressOutputStream, so the listener
 * given at construction sees a running byte count during upload.
 */
package com.syrezo.ppg.network;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

// Reports the number of bytes written while the entity is sent.
public final class ProgressHttpEntity extends MultipartEntity {
    private ProgressListener listener;

    public ProgressHttpEntity(ProgressListener progressListener) {
        super();

        this.listener = progressListener;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // A new wrapper per call restarts the count at zero each time the body is written.
        super.writeTo(new ProgressOutputStream(outputStream, listener));
    }
}
