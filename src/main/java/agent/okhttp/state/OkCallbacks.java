/*
 * Routes each phase of an OkHttp call to a per-request tracker kept in PendingRequests.trackers,
 * keyed by the Request object. updateState copies response data onto the state and forwards it to
 * onRequestEvent. That method creates a tracker only on the PRE_EXEC phase, and only when the
 * tracer is initialized, the agent is active, web-request capture is enabled and the request
 * carries no tracing header. Every event is then handed to the tracker. Once the tracker reports
 * finished, it is removed from the map and completed. A PRE_EXEC event must therefore arrive
 * first, or the later phases of that request are ignored.
 */
package agent.okhttp.state;

import agent.core.AgentCore;
import agent.core.AgentState;
import agent.core.DebugFlags;
import agent.core.RequestType;
import agent.core.TraceContext;
import agent.core.config.ConfigurationHolder;
import agent.core.logging.Logger2;
import agent.tracing.TraceContextFactory;

import okhttp3.Request;

public class OkCallbacks
{
    public static final String LOG_TAG          = "dtxOkCallback";

    /**
     * Writes the response code, message and action onto the state, then routes it through
     * onRequestEvent. A null state is ignored. Any other state must be an OkRequestState, or the
     * cast throws.
     */
    public static void updateState(RequestState parms, int responseCode, String responseMessage, StateType action)
    {
        if (parms == null)
            return;

        parms.state = responseCode;
        parms.responseMessage = responseMessage;
        parms.action = action;

        onRequestEvent((OkRequestState) parms);
    }

    public static void onRequestEvent(OkRequestState event)
    {
        // Nothing is tracked for a state without a request, or while the tracer configuration is
        // disabled.
        if (event.request == null || ! EventTracer.configuration.enabled)
            return;

        if (DebugFlags.DEBUG)
            Logger2.log(
                    LOG_TAG,
                    String.format(
                            "%s of %s of %s to %s (%d)",
                            event.action,
                            event.agent,
                            Request.class.getName(),
                            event.getUrl(),
                            event.request.hashCode()
                    )
            );

        // Trackers are keyed by the Request instance itself, so the same object must be passed for
        // every phase of one call.
        RequestTracker reqTracker = PendingRequests.trackers.get(event.request);

        // Only the pre-execution phase may create a tracker. A later phase for a request that was
        // never registered falls through to the null check below and is dropped.
        if (reqTracker == null && StateType.PRE_EXEC == event.action)
        {
            //start tracking a request that has no tracker yet
            Request request = event.request;

            if (request != null)
            {
                if (! EventTracer.initialized.get())
                {
                    if (DebugFlags.DEBUG)
                        Logger2.log(PendingRequests.LOG_TAG, "OneAgent not correctly initialized");
                }
                else if (AgentState.isActive() && ConfigurationHolder.get().settings.isEnabled(RequestType.WEB_REQUEST))
                {
                    // A request that already carries this header is only logged and never
                    // registered.
                    if (request.header("x-dynatrace") == null)
                    {
                        if (DebugFlags.DEBUG)
                            Logger2.log(
                                    PendingRequests.LOG_TAG,
                                    String.format(
                                            "Add WR %s to %s (hc=%d)",
                                            Request.class.getName(),
                                            event.getUrl(),
                                            event.request.hashCode()
                                    )
                            );

                        if (EventTracer.configuration.enabled)
                        {
                            AgentCore core = AgentCore.instance;
                            TraceContext context;

                            // The agent's current context is preferred. A fresh context from the
                            // factory is used when there is no agent instance or it has no current
                            // context. If that is null too, no tracker is created.
                            if (core == null || (context = core.getCurrentContext()) == null)
                                context = TraceContextFactory.create();

                            if (context != null)
                            {
                                reqTracker = new RequestTracker(core, context.parent);
                                reqTracker.requestState = event;
                                reqTracker.context = context;

                                // Both insertions and removals on the tracker map take the map's
                                // own lock.
                                synchronized (PendingRequests.trackers)
                                {
                                    PendingRequests.trackers.put(request, reqTracker);
                                }
                            }
                        }
                    }
                    else if (DebugFlags.DEBUG)
                    {
                        Logger2.log(
                                PendingRequests.LOG_TAG,
                                String.format(
                                        "Ignore WR %s to %s (hc=%d)",
                                        Request.class.getName(),
                                        event.getUrl(),
                                        event.request.hashCode()
                                )
                        );
                    }
                }
            }
        }

        if (reqTracker == null)
            return;

        // The tracker also receives the PRE_EXEC event that just created it.
        reqTracker.handleEvent(event);

        // The tracker is removed before complete runs. A later event for the same request then
        // finds no tracker and is dropped, unless it is a new PRE_EXEC.
        if (reqTracker.finished)
        {
            synchronized (PendingRequests.trackers)
            {
                PendingRequests.trackers.remove(event.request);
            }

            reqTracker.complete(event);
        }
    }
}
