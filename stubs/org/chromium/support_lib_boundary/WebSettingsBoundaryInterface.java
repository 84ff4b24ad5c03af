// Stand-in for androidx.webkit's WebSettingsBoundaryInterface: the WebView's settings object.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);
}
