/*
 * Forwards lifecycle events to one AppOpenManager through the GeneratedAdapter interface, which
 * the lifecycle library calls in place of reflection over @OnLifecycleEvent methods.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The observer that receives the events, fixed at construction.
     */
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager lifecycleReceiver) {
        this.mReceiver = lifecycleReceiver;
    }

    /**
     * Only ON_START is forwarded, and ON_ANY passes are ignored. When a logger is given,
     * approveCall stops onStart running twice for one event.
     */
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
            mReceiver.onStart();
        }
    }
}
