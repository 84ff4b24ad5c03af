// Stand-in for webview_flutter's finalization listener: tells Dart through its API when an instance is collected.
package listeners;

import webview.InstanceManagerApi;

public final class FinalizationListener {
    public final InstanceManagerApi api;

    public FinalizationListener(InstanceManagerApi api) {
        this.api = api;
    }
}
