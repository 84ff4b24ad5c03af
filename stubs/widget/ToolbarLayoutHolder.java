// Stand-in for androidx.appcompat's Toolbar.OnMenuItemClickListener (renamed widget.ToolbarLayoutHolder).
package widget;

public interface ToolbarLayoutHolder {}
