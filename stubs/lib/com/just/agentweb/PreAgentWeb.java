// Stand-in for the AgentWeb library (com.just.agentweb; no registry here serves it): the built
// web view before its first page; go(url) loads it.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        return agentWeb.go(url);
    }
}
