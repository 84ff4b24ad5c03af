// Stand-in for a Flutter engine platform-channel handler interface (renamed io.flutter.plugin.editing.a_2).
package io.flutter.plugin.editing;

public interface a_2 {}
