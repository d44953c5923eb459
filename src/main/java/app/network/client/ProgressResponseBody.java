package app.network.client;

import d.d0;
import d.v;

import e.h;
import e.l;
import e.s;

public class ProgressResponseBody extends d0 {
    private d0 body;
    private ProgressListener listener;
    private e.e_2 bufferedSource;

    public ProgressResponseBody(d0 body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public v contentType() {
        return this.body.contentType();
    }

    @Override
    public e.e_2 source() {
        // The wrapped source is built once, so repeated calls keep one running total.
        if (null == bufferedSource) {
            bufferedSource = l.a(wrapSource(this.body.source()));
        }
        return bufferedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long totalRead = 0L;
            long disposedBytes = 0L;

            @Override
            public long read(e.c_2 sink, long bytes) {
                long readBytes = super.read(sink, bytes);
                // A -1 read adds nothing but still triggers a final report.
                disposedBytes += (readBytes != -1 ? readBytes : 0);
                // Report roughly every 0.9% of the content, and at the end
                if (disposedBytes >= (long) (0.009 * body.contentLength()) || readBytes == -1) {
                    // For a 100000-byte body the threshold is 900 bytes. With a length of -1 the
                    // threshold is 0, so every read reports.
                    totalRead += disposedBytes;
                    disposedBytes = 0;
                    if (null != listener) {
                        listener.onProgress(totalRead, body.contentLength());
                    }
                }
                return readBytes;
            }
        };
    }
}
