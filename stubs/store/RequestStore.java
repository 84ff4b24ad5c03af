// Stand-in for Google datatransport's WorkScheduler (renamed store.RequestStore).
package store;

public interface RequestStore {}
