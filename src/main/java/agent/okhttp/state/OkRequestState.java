/*
 * Adapts an OkHttp Request to the RequestState accessors and estimates HTTP/1-style wire sizes for
 * it. The accessors read the URL, host and method of the wrapped request. computeSizes rebuilds
 * the lengths of the request line and the status line from the network response. It adds the
 * header bytes from headerSize, which also counts any Content-Length body, and stores the totals
 * in the inherited size fields.
 */
package agent.okhttp.state;

import agent.core.DebugFlags;
import agent.core.logging.Logger2;

import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class OkRequestState
    extends RequestState
{
    
    public static final String LOG_TAG = "dtxOkRequestStateParms";
    
    public Request request;

    @Override
    public String getTypeName() {
        return request != null ? Request.class.getSimpleName() : "NA";
    }

    @Override
    public String getUrl() {
        // The URL passes through the logger's sanitizer before it is returned. Like getHost and
        // getMethod, this needs a non-null request.
        return Logger2.sanitizeUrl(request.url().toString());
    }

    @Override
    public String getHost() {
        return request.url().host();
    }

    @Override
    public String getMethod() {
        return request.method();
    }

    /**
     * When there is no network response, both sizes keep their previous values. If anything throws
     * while measuring, both become -1.
     */
    public void computeSizes(Response resp)
    {
        Response netResp = resp.networkResponse();
        if (netResp != null) {
            try {
                Request req = netResp.request();
                long protocolLength = netResp.protocol().toString().length();                  // protocol

                // Example: a GET of /a?b=1 over http/1.1 gives 3 + 6 + 8 + 4 + 2 = 23, plus the
                // header total. getFile keeps both the path and the query.
                requestSize = req.method().length() +                                   // method length
                        req.url().url().getFile().length() +                                    // target url
                        protocolLength +                                   // protocol
                        4 +                                                // spaces
                        headerSize(req.headers().toMultimap()) + // headers
                        2;                                                // crlf

                // Status line: protocol, the digits of the code (3 for 200), the reason phrase,
                // the spaces and CRLF, plus the response headers and any declared body.
                responseSize = protocolLength +                      // protocol
                        String.valueOf(netResp.code()).length() +              // code
                        netResp.message().length() +                               // message
                        4 +                                                // spaces
                        headerSize(netResp.headers().toMultimap())  +    // headers
                        2;                                                 // crlf
            } catch (Exception ex) {
                if (DebugFlags.DEBUG)
                    Logger2.logException(LOG_TAG, ex.getMessage(), ex);

                requestSize = -1;
                responseSize = -1;
            }
        }
    }



    public OkRequestState(Request request, Tracer targetObject, StateType action, int responseCode)
    {
        super(targetObject, action, responseCode);

        this.request = request;
    }


    public final long headerSize(Map<String, List<String>> headers) {
        long size = 0;

        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Each value costs key, colon, space and CRLF, so "Host: x" counts 4 + 4 + 1 = 9. A
            // header with two values counts its key twice.
            long currentHeaderSize = (header.getKey().length() + 4); //4 for colon len + 1, crlf len + 2, and a space len + 1

            for (String value : header.getValue()) {
                size += value.length() + currentHeaderSize;
            }

            // Only the first Content-Length value is added, as the body size. A value that cannot
            // be parsed is logged and contributes nothing.
            if ("Content-Length".equalsIgnoreCase(header.getKey()) && header.getValue().size() > 0) {
                try {
                    size += Long.parseLong(header.getValue().get(0));
                } catch (NumberFormatException ex) {
                    if (DebugFlags.DEBUG)
                        Logger2.logException(LOG_TAG, "invalid content length", ex);
                }
            }
        }

        return size;
    }
}
