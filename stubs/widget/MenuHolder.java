// Stand-in for androidx.appcompat's ActionMenuView.OnMenuItemClickListener (renamed widget.MenuHolder).
package widget;

public interface MenuHolder {}
