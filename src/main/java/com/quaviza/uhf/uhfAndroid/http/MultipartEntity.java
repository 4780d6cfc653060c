package com.quaviza.uhf.uhfAndroid.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.commons.io.IOUtils;

/**
 * multipart/form-data body built in memory from file parts. Each part's stream is read in full
 * and closed when it is added; the part added with isLast = true closes the body.
 */
public class MultipartEntity implements HttpEntity {

    private final String boundary = "----uhf" + Long.toHexString(new Random().nextLong())
            + Long.toHexString(System.currentTimeMillis());
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    /** The closing delimiter has been written; no part may follow. */
    private boolean closed = false;
    /** A part that could not be read in full; sending the body then fails with it. */
    private IOException failure;

    private void write(String text) throws IOException {
        body.write(text.getBytes("UTF-8"));
    }

    private void close() throws IOException {
        if (!closed) {
            write("--" + boundary + "--\r\n");
            closed = true;
        }
    }

    /**
     * Adds a file part named key with the given file name, sent as application/octet-stream.
     */
    public void addPart(String key, String fileName, InputStream fin, boolean isLast) {
        try {
            write("--" + boundary + "\r\n");
            write("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n");
            write("Content-Type: application/octet-stream\r\n\r\n");
            IOUtils.copy(fin, body);
            write("\r\n");
            if (isLast) {
                close();
            }
        } catch (IOException e) {
            failure = e;
        } finally {
            try {
                fin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getContentLength() {
        closeQuietly();
        return body.size();
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        if (failure != null) {
            throw failure;
        }
        close();
        body.writeTo(outstream);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public void consumeContent() {
    }

    @Override
    public InputStream getContent() {
        closeQuietly();
        return new ByteArrayInputStream(body.toByteArray());
    }

    private void closeQuietly() {
        try {
            close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
