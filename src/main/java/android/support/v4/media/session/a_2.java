// The app's static helpers, merged into one class (android.support.v4.media.session.a_2); its members come with issue 4.
package android.support.v4.media.session;

public class a_2 {}
