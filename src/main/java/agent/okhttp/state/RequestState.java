/*
 * Holds the mutable per-phase data of one traced request: phase, status code, message, sizes and a
 * short server-info string. Subclasses supply the request's type name, URL, host and method. Both
 * sizes start at -1, meaning not yet computed.
 */
package agent.okhttp.state;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RequestState
{
    public int           state;
    public String        title;
    public String        responseMessage;
    public Tracer agent;
    public long          requestSize             = -1;
    public long          responseSize            = -1;
    public boolean       enabled                 = true;
    public StateType action;
    public String        info                    = null;

    public abstract String getTypeName();

    public abstract String getUrl();

    public abstract String getHost();

    public abstract String getMethod();

    public void parseDtSInfo(List<String> headers)
    {
        // Captures the desc text up to a quote, a semicolon or the end. For example,
        // dtSInfo;desc="abc" yields abc. The pattern is compiled anew on every call.
        Pattern DTS_INFO_PATTERN = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");
        String dtSInfo = null;

        if (headers != null)
        {
            for (String headerValue : headers)
            {
                Matcher matcher = DTS_INFO_PATTERN.matcher(headerValue);

                // The first matching header wins, and its text is cut to 50 characters. With no
                // match, or with null headers, info is reset to null.
                if (matcher.find())
                {
                    dtSInfo = matcher.group(1);

                    if (dtSInfo != null && dtSInfo.length() > 50)
                        dtSInfo = dtSInfo.substring(0, 50);
                    break;

                }
            }
        }

        this.info = dtSInfo;
    }

    public RequestState(
            Tracer targetObject, StateType action, int responseCode
                       )
    {
        this.agent = targetObject;
        this.action = action;
        this.state = responseCode;
    }

    @Override
    public String toString() {
        return String.format(
                "%s of %s.%s to %s",
                this.action,
                getTypeName(),
                this.agent,
                getUrl()
        );
    }
}
