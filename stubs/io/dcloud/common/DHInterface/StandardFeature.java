package io.dcloud.common.DHInterface;

/** Stand-in for the HTML5+ web runtime's plug-in base: the runtime calls a plug-in's methods by name. */
public class StandardFeature {
}
