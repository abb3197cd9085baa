/*
 * Wraps a FileInputStream opened on the given file and sends every read, write and open check
 * through its FileChannel. The constructor opens the stream at once through b(), so an instance is
 * never without a channel. P reads at an absolute offset, while read follows and advances the
 * channel's own position.
 */
package com.facebook.soloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Basic implementation of {@link f_2} backed by a {@link FileChannel}. */
public class g_2 implements f_2 {

    private FileChannel channel;
    private File file;
    private FileInputStream inputStream;

    public g_2(File file) throws IOException {
        this.file = file;
        b();
    }

    @Override
    public int P(ByteBuffer byteBuffer, long offset) throws IOException {
        return channel.read(byteBuffer, offset);
    }

    public void b() throws IOException {
        inputStream = new FileInputStream(file);
        channel = inputStream.getChannel();
    }

    @Override
    public void close() throws IOException {
        // Closing the FileInputStream also closes the channel it handed out, so isOpen reports
        // false afterwards.
        inputStream.close();
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public int read(ByteBuffer destination) throws IOException {
        return channel.read(destination);
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        return channel.write(source);
    }
}
