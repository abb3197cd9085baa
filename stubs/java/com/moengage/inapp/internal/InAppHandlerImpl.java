// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the in-app module's entry class; it is not the project's AnalyticsBridge, so the project finds no in-app module.
package com.moengage.inapp.internal;

public class InAppHandlerImpl {
}
