/*
 * An AsyncTransform with two behaviors chosen by type. Type 0 checks that the incoming ViewHost
 * has a video view and then returns the stored future. Any other type streams an InputStream
 * through a ParcelFileDescriptor pipe.
 */
package app.injection;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class VideoStreamFunction implements AsyncTransform {
    public final int type;
    public final Object payload;

    @Override
    public final ObservableFuture apply(Object obj) throws IOException, RequestFailedException {
        switch (type) {
            case 0:
                ObservableFuture future = (ObservableFuture) payload;
                ViewHost viewHost = (ViewHost) obj;
                // A null host or a missing video view fails with RequestFailedException code 1.
                if (viewHost != null && viewHost.getVideoView() != null) {
                    return future;
                }
                throw new RequestFailedException(1, "Retrieve video view in instream ad response failed.");
            default:
                InputStream inputStream = (InputStream) obj;
                // Index 0 is the read end and index 1 is the write end. A background PipeWriter
                // copies the stream into the write end, while the read end is returned at once as
                // a completed future.
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor readDescriptor = pipe[0];
                ParcelFileDescriptor writeDescriptor = pipe[1];
                BackgroundExecutors.EXECUTOR.execute(new streams.PipeWriter(inputStream, writeDescriptor));
                return FutureUtils.immediateFuture(readDescriptor);
        }
    }

    public VideoStreamFunction(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }
}
