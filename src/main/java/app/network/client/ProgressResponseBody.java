/*
 * Wraps an OkHttp response body so that reading it reports download progress. The source is
 * wrapped once, counts bytes as they are read, and calls the listener in batches.
 */
package app.network.client;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody body;
    private ProgressListener listener;
    private okio.BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public okio.BufferedSource source() {
        // The buffered source is built once and cached, so repeated source() calls share one byte
        // count instead of restarting it.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapSource(this.body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0L;
            long disposedBytes = 0L;

            @Override
            public long read(okio.Buffer sink, long bytes) throws java.io.IOException {
                long readBytes = super.read(sink, bytes);
                disposedBytes += (readBytes != -1 ? readBytes : 0);
                // Report roughly every 0.9% of the content, and at the end
                if (disposedBytes >= (long) (0.009 * body.contentLength()) || readBytes == -1) {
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
