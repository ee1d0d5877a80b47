package io.dcloud.common.DHInterface;

/** Stand-in for the HTML5+ web runtime's page: it evaluates JavaScript. */
public interface IWebview {
    void evalJS(String script);
}
