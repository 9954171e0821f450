// Stand-in for the Microsoft App Center SDK (com.microsoft.appcenter.analytics.Analytics): the
// analytics service, named in AppCenter.start.
package com.microsoft.appcenter.analytics;

public final class Analytics {

    private Analytics() {
    }
}
