/*
 * Builds a multipart/form-data upload for Volley. Subclasses supply text fields by overriding
 * getParams and files by overriding getByteData, and Volley calls getBodyContentType and getBody
 * when it sends the request. Both of those methods use the same per-request boundary, so the
 * header announces exactly the delimiter the body uses. The response is not parsed: the listener
 * gets the status, headers and bytes as they arrived.
 */
package com.minofen.connection;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Volley request with a multipart/form-data body: one text part per entry of getParams() and one
 * file part per entry of getByteData(). The raw NetworkResponse is delivered to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String TWO_HYPHENS = "--";
    private static final String LINE_END = "\r\n";

    /**
     * Fixed when the request is created and shared by the Content-Type header and every delimiter
     * in the body; the two must match or the server cannot split the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's params encoding, UTF-8 unless overridden, is used for every delimiter,
            // header and text value.
            String encoding = getParamsEncoding();
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each part is a delimiter line, its headers, a blank line, then the value and
                    // CRLF. For a field "name" holding "A" that is --boundary, the
                    // Content-Disposition line, an empty line and A.
                    write(bos, TWO_HYPHENS + boundary + LINE_END, encoding);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END, encoding);
                    write(bos, LINE_END, encoding);
                    // Without this check a null value would be sent as the text null; it goes out
                    // as an empty field instead.
                    write(bos, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END, encoding);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(bos, TWO_HYPHENS + boundary + LINE_END, encoding);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END, encoding);
                    if (part.getType() != null && part.getType().length() > 0) {
                        write(bos, "Content-Type: " + part.getType() + LINE_END, encoding);
                    }
                    write(bos, LINE_END, encoding);
                    if (part.getContent() != null) {
                        // File bytes are written raw, not through the text encoding; a null array
                        // gives a part with an empty body.
                        bos.write(part.getContent());
                    }
                    write(bos, LINE_END, encoding);
                }
            }
            // The closing delimiter carries two extra hyphens. It is written even when there are
            // no parts, so an empty request still has this one line.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END, encoding);
            return bos.toByteArray();
        } catch (IOException e) {
            // An I/O error is only printed, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    private static void write(ByteArrayOutputStream bos, String text, String encoding) throws IOException {
        bos.write(text.getBytes(encoding));
    }

    /**
     * File parts of the body, keyed by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The NetworkResponse is passed on whole; only its caching headers are read, to build
            // the cache entry.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    /**
     * One file part: the file name sent in Content-Disposition, its bytes and its MIME type (left
     * out of the part when empty).
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
