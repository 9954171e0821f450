// Stand-in for the Microsoft App Center SDK (com.microsoft.appcenter.crashes.Crashes): the crash
// reporting service, named in AppCenter.start.
package com.microsoft.appcenter.crashes;

public final class Crashes {

    private Crashes() {
    }
}
