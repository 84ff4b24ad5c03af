// Stand-in for an androidx.appcompat delegate listener (renamed widget.ActionBarHolder).
package widget;

public interface ActionBarHolder {}
