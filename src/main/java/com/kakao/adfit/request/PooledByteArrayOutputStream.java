/*
 * Keeps a ByteArrayOutputStream's backing array in a shared ByteArrayPool. It grows by swapping in
 * a larger pooled buffer and hands the buffer back on close.
 */
package com.kakao.adfit.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    private final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Asks for at least 256 bytes, so a small size hint still starts with a usable buffer.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    private void ensureCapacity(int pos) {
        int newCount = count + pos;
        if (newCount <= buf.length) {
            return;
        }

        // Asks for twice the needed size: if count is 300 and a 100-byte write arrives, the pool
        // is asked for 800 bytes. Repeated small writes then rarely trigger another swap.
        int newcapacity = newCount * 2;
        byte[] newbuf = pool.getBuf(newcapacity);
        System.arraycopy(buf, 0, newbuf, 0, count);
        pool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
